// Stand-in for Audio Visualization (com.cleveroad.audiovisualization): the OpenGL wave view can't run here, so this view draws nothing; it keeps its settings and source.
package com.cleveroad.audiovisualization;

import android.content.Context;
import android.view.View;

public class GLAudioVisualizationView extends View {

    private Object dataSource;

    private GLAudioVisualizationView(b_2 builder) {
        super(builder.context);
    }

    /** Links the view to the source of the sound levels it shows. */
    public void a(Object dataSource) {
        this.dataSource = dataSource;
    }

    /** Unlinks the source. */
    public void a() {
        dataSource = null;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public static class b_2 {

        private final Context context;
        private int wavesCount;
        private int layersCount;
        private int waveHeight;
        private int footerHeight;
        private int bubblesPerLayer;
        private int bubbleSize;
        private boolean randomizeBubbleSize;
        private int backgroundColor;
        private int[] layerColors;

        public b_2(Context context) {
            this.context = context;
        }

        /** Sets how many waves each layer has. */
        public b_2 b(int count) {
            wavesCount = count;
            return this;
        }

        /** Sets how many layers there are. */
        public b_2 a(int count) {
            layersCount = count;
            return this;
        }

        /** Sets the wave height from a dimension resource. */
        public b_2 d(int dimenId) {
            waveHeight = context.getResources().getDimensionPixelSize(dimenId);
            return this;
        }

        /** Sets the footer height from a dimension resource. */
        public b_2 e(int dimenId) {
            footerHeight = context.getResources().getDimensionPixelSize(dimenId);
            return this;
        }

        /** Sets how many bubbles each layer has. */
        public b_2 f(int count) {
            bubblesPerLayer = count;
            return this;
        }

        /** Sets the bubble size from a dimension resource. */
        public b_2 c(int dimenId) {
            bubbleSize = context.getResources().getDimensionPixelSize(dimenId);
            return this;
        }

        public b_2 a(boolean randomizeBubbleSize) {
            this.randomizeBubbleSize = randomizeBubbleSize;
            return this;
        }

        public b_2 g(int backgroundColor) {
            this.backgroundColor = backgroundColor;
            return this;
        }

        public b_2 a(int[] layerColors) {
            this.layerColors = layerColors;
            return this;
        }

        public GLAudioVisualizationView b() {
            return new GLAudioVisualizationView(this);
        }
    }
}
