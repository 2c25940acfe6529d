// Stand-in for a renamed pretty-log library (com.b.a, obfuscated format strategy): tag, thread info and caller lines for each log line.
package com.b.a;

public class l {
    private final boolean showThreadInfo;
    private final int methodCount;
    private final int methodOffset;
    final String tag;

    private l(Builder b) {
        showThreadInfo = b.showThreadInfo;
        methodCount = b.methodCount;
        methodOffset = b.methodOffset;
        tag = b.tag;
    }

    /** newBuilder. */
    public static Builder a() {
        return new Builder();
    }

    String format(String message) {
        StringBuilder sb = new StringBuilder();
        if (showThreadInfo) {
            sb.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        StackTraceElement[] trace = new Throwable().getStackTrace();
        int start = 0;
        while (start < trace.length && trace[start].getClassName().startsWith("com.b.a.")) {
            start++;
        }
        start += methodOffset;
        for (int i = start; i < start + methodCount && i < trace.length; i++) {
            sb.append(trace[i]).append('\n');
        }
        return sb.append(message).toString();
    }

    public static class Builder {
        private boolean showThreadInfo = true;
        private int methodCount = 2;
        private int methodOffset;
        private String tag = "PRETTY_LOGGER";

        /** showThreadInfo. */
        public Builder a(boolean show) {
            showThreadInfo = show;
            return this;
        }

        /** methodCount: caller lines shown. */
        public Builder a(int count) {
            methodCount = count;
            return this;
        }

        /** methodOffset: caller lines skipped. */
        public Builder b(int offset) {
            methodOffset = offset;
            return this;
        }

        /** tag. */
        public Builder a(String tag) {
            this.tag = tag;
            return this;
        }

        /** build. */
        public l a() {
            return new l(this);
        }
    }
}
