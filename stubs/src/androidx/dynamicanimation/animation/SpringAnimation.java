// Stand-in for androidx.dynamicanimation (not served by any registry here), as far as the served dots
// indicator calls it: the property goes to its final position at once, without the spring's motion.
package androidx.dynamicanimation.animation;

public final class SpringAnimation extends DynamicAnimation<SpringAnimation> {
    private final Object target;
    @SuppressWarnings("rawtypes")
    private final FloatPropertyCompat property;
    private SpringForce spring;

    public <K> SpringAnimation(K object, FloatPropertyCompat<K> property) {
        this.target = object;
        this.property = property;
    }

    public SpringAnimation setSpring(SpringForce force) {
        spring = force;
        return this;
    }

    public SpringForce getSpring() {
        return spring;
    }

    @SuppressWarnings("unchecked")
    public void animateToFinalPosition(float finalPosition) {
        if (spring != null) {
            spring.setFinalPosition(finalPosition);
        }
        property.setValue(target, finalPosition);
    }
}
