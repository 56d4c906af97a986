// Stand-in for com.b.a.a_2, the crash-report kit (obfuscated): it records nothing.
package com.b.a;

public class a_2 {
}
