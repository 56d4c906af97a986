// Stand-in for com.fw.basemodules.util.BaseAsyncTask of the maker's base SDK: the same task as SimpleAsyncTask.
package com.fw.basemodules.util;

public abstract class BaseAsyncTask extends SimpleAsyncTask {
}
