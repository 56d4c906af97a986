package com.ralrobex.android.boost.phone.util;

import java.io.File;
import java.io.FilenameFilter;

/**
 * @Fuction: 正则文件过滤器，适用于路径过滤
 */
final class RegexFileFilter implements FilenameFilter {

    /**
     * 文件匹配正则表达式
     */
    private final String pattern;

    /**
     * 构造方法
     * @param pattern 文件匹配正则表达式
     */
    public RegexFileFilter(String pattern) {
        // The pattern must match the whole file name. The directory argument is ignored.
        this.pattern = pattern;
    }

    /**
     * 文件过滤方法
     * @param dir 文件路径
     */
    @Override
    public final boolean accept(File dir, String fileName) {
        return fileName.matches(pattern);
    }
}
