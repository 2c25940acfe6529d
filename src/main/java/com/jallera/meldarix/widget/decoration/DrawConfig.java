/*
 * Collects line width, dash phase, radius and dash intervals in a Settings2 holder through a
 * chained ConfigBuilder, then hands them to DividerDecoration.Builder with padding fixed at 0.
 * DrawConfig itself cannot be constructed, because its constructor always throws.
 */
package com.jallera.meldarix.widget.decoration;

import android.content.Context;

public class DrawConfig {

    public DrawConfig() {
        throw new RuntimeException("Use Builder to create!");
    }

    /**
     * Mutable holder the builder writes into; fields left unset keep their defaults of 0 or null.
     */
    public static class Settings2 {
        public int lineWidth;
        public int dashPhase;
        public int radius;
        public int[] dashIntervals;
    }

    public static class ConfigBuilder {
        private Context context;

        private Settings2 settings;

        public ConfigBuilder(Context context) {
            this.context = context;
            this.settings = new Settings2();
        }

        public ConfigBuilder setLineWidth(int lineWidth) {
            this.settings.lineWidth = lineWidth;
            return this;
        }

        public ConfigBuilder setDashPhase(int dashPhase) {
            this.settings.dashPhase = dashPhase;
            return this;
        }

        public ConfigBuilder setRadius(int radius) {
            this.settings.radius = radius;
            return this;
        }

        public ConfigBuilder setDashIntervals(int[] dashIntervals) {
            // Stores the array reference itself, so later changes to the caller's array are seen
            // by build.
            this.settings.dashIntervals = dashIntervals;
            return this;
        }

        public DividerDecoration build() {
            return new DividerDecoration.Builder(this.context).setLineWidth(settings.lineWidth).setDashPhase(settings.dashPhase).setRadius(settings.radius).setPadding(0).setDashIntervals(settings.dashIntervals).build();
        }
    }
}
