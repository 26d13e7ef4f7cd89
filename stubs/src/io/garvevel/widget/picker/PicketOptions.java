// Stand-in for the io.garvevel wheel-picker library (no registry here serves it; only its R class
// ships in the tree): the options of a WheelPicker.
package io.garvevel.widget.picker;

public class PicketOptions {
    private final boolean mLinkage;
    private final boolean mDividedEqually;

    private PicketOptions(Builder builder) {
        mLinkage = builder.mLinkage;
        mDividedEqually = builder.mDividedEqually;
    }

    /** Whether a selection reloads the components to its right (their rows depend on it). */
    public boolean isLinkage() {
        return mLinkage;
    }

    /** Whether every component gets the same width (else each is as wide as its rows). */
    public boolean isDividedEqually() {
        return mDividedEqually;
    }

    public static class Builder {
        private boolean mLinkage = false;
        private boolean mDividedEqually = true;

        public Builder linkage(boolean linkage) {
            mLinkage = linkage;
            return this;
        }

        public Builder dividedEqually(boolean dividedEqually) {
            mDividedEqually = dividedEqually;
            return this;
        }

        public PicketOptions build() {
            return new PicketOptions(this);
        }
    }
}
