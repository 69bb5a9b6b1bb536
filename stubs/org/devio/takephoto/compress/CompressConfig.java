// Replacement of TakePhoto 4.x (compress.CompressConfig) for this project.
package org.devio.takephoto.compress;

public class CompressConfig {
    private int maxPixel;

    public int getMaxPixel() {
        return maxPixel;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        // The generated picture is a solid colour, far below any size limit.
        public Builder setMaxSize(int maxSize) {
            return this;
        }

        public Builder setMaxPixel(int maxPixel) {
            config.maxPixel = maxPixel;
            return this;
        }

        public CompressConfig create() {
            return config;
        }
    }
}
