// Replacement of TakePhoto 4.x (model.CropOptions) for this project: the crop aspect gives the generated picture's shape.
package org.devio.takephoto.model;

public class CropOptions {
    private int aspectX = 1, aspectY = 1;

    public int getAspectX() {
        return aspectX;
    }

    public int getAspectY() {
        return aspectY;
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        public Builder setAspectX(int aspectX) {
            options.aspectX = aspectX;
            return this;
        }

        public Builder setAspectY(int aspectY) {
            options.aspectY = aspectY;
            return this;
        }

        // No crop screen is shown, so whose crop tool would be used makes no difference.
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
