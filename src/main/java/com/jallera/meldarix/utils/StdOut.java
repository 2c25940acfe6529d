package com.jallera.meldarix.utils;

import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.Locale;

/**
 * Desc : StdOut类提供静态方法，将文本打印至命令行. 此类将文本转换为命令行标准定义的编码方式（UTF-8）。
 */
public final class StdOut {

    // force Unicode UTF-8 encoding; otherwise it's system dependent
    // 指定编码方式为UTF-8
    private static final String CHARSET_NAME = "UTF-8";

    // assume language = English, country = US
    // 假定语言=English（英语）, 国家/地区=US（美国）
    private static final Locale LOCALE = Locale.US;


    // send output here
    private static PrintWriter out;

    /**
     * 初始化Out流，利用PrintWriter
     */
    static {
        try {
            // Autoflush covers only println, printf and format. The print overloads below flush
            // explicitly so partial lines appear at once.
            out = new PrintWriter(new OutputStreamWriter(System.out, CHARSET_NAME), true);
        } catch (UnsupportedEncodingException e) {
            // Every Java platform must support UTF-8, so this branch is not expected to run. If it
            // did, out would stay null.
            System.out.println(e);
        }
    }

    /**
     * 将构造函数设置私有避免被其他类实例化
     */
    private StdOut() {
    }


    /***************************************************************************
     *  Console output.
     ***************************************************************************/

    /**
     * 关闭标准输出流
     */
    @Deprecated
    public static void close() {
        // This also closes the underlying System.out. PrintWriter does not throw on later writes;
        // they are dropped and only its error flag is set.
        out.close();
    }

    /**
     * 终端输出换行
     */
    public static void println() {
        out.println();
    }

    /**
     * 终端输出字符串，换行
     *
     * @param x the object to print
     */
    public static void println(Object x) {
        out.println(x);
    }

    /**
     * 终端输出字符串，换行
     *
     * @param x the Boolean to output
     */
    public static void println(boolean x) {
        out.println(x);
    }

    /**
     * 终端输出字符串，换行
     *
     * @param x the char to output
     */
    public static void println(char x) {
        out.println(x);
    }

    /**
     * 终端输出字符串，换行
     *
     * @param x the double to output
     */
    public static void println(double x) {
        out.println(x);
    }

    /**
     * 终端输出字符串，换行
     *
     * @param x the float to output
     */
    public static void println(float x) {
        out.println(x);
    }

    /**
     * 终端输出字符串，换行
     *
     * @param x the integer to output
     */
    public static void println(int x) {
        out.println(x);
    }

    /**
     * 终端输出字符串，换行
     *
     * @param x the long to output
     */
    public static void println(long x) {
        out.println(x);
    }

    /**
     * 终端输出字符串，换行
     *
     * @param x the short to output
     */
    public static void println(short x) {
        out.println(x);
    }

    /**
     * 终端输出字符串，换行
     *
     * @param x the byte to output
     */
    public static void println(byte x) {
        out.println(x);
    }


    /**
     * 终端输出字符串，不换行
     */
    public static void print() {
        // Writes nothing; only pushes out any pending output.
        out.flush();
    }

    /**
     * 终端输出字符串，不换行
     *
     * @param x the object to output
     */
    public static void print(Object x) {
        // Flushed per call because PrintWriter.print never autoflushes.
        out.print(x);
        out.flush();
    }

    /**
     * 终端输出字符串，不换行
     *
     * @param x the boolean to output
     */
    public static void print(boolean x) {
        out.print(x);
        out.flush();
    }

    /**
     * 终端输出字符串，不换行
     *
     * @param x the char to output
     */
    public static void print(char x) {
        out.print(x);
        out.flush();
    }

    /**
     * 终端输出字符串，不换行
     *
     * @param x the double to output
     */
    public static void print(double x) {
        out.print(x);
        out.flush();
    }

    /**
     * 终端输出字符串，不换行
     *
     * @param x the float to output
     */
    public static void print(float x) {
        out.print(x);
        out.flush();
    }

    /**
     * 终端输出字符串，不换行
     *
     * @param x the integer to output
     */
    public static void print(int x) {
        out.print(x);
        out.flush();
    }

    /**
     * 终端输出字符串，不换行
     *
     * @param x the long to output
     */
    public static void print(long x) {
        out.print(x);
        out.flush();
    }

    /**
     * 终端输出字符串，不换行
     *
     * @param x the short to output
     */
    public static void print(short x) {
        out.print(x);
        out.flush();
    }

    /**
     * 终端输出字符串，不换行
     *
     * @param x the byte to output
     */
    public static void print(byte x) {
        out.print(x);
        out.flush();
    }


    /***************************************************************************
     * 格式化输出
     ***************************************************************************/

    /**
     * 输出被格式化的字符串
     *
     * @param format the format string
     * @param args   the arguments accompanying the format string
     */
    public static void printf(String format, Object... args) {
        // A fixed US locale keeps number formatting independent of the device. For example, "%.2f"
        // with 1.5 prints "1.50", not "1,50".
        out.printf(LOCALE, format, args);
        out.flush();
    }

    /**
     * 输出被格式化的字符串
     *
     * @param locale the locale
     * @param format the format string
     * @param args   the arguments accompanying the format string
     */
    public static void printf(Locale locale, String format, Object... args) {
        // Same as above, but the caller picks the locale.
        out.printf(locale, format, args);
        out.flush();
    }

}
