// Stand-in for androidx.dynamicanimation (not served by any registry here), as far as the served dots
// indicator calls it: the spring's settings, kept but not simulated.
package androidx.dynamicanimation.animation;

public final class SpringForce {
    private float finalPosition;
    private float dampingRatio = 0.5f;
    private float stiffness = 1500f;

    public SpringForce(float finalPosition) {
        this.finalPosition = finalPosition;
    }

    public SpringForce setDampingRatio(float dampingRatio) {
        this.dampingRatio = dampingRatio;
        return this;
    }

    public SpringForce setStiffness(float stiffness) {
        this.stiffness = stiffness;
        return this;
    }

    public SpringForce setFinalPosition(float finalPosition) {
        this.finalPosition = finalPosition;
        return this;
    }

    public float getFinalPosition() {
        return finalPosition;
    }
}
