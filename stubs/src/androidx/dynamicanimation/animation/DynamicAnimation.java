// Stand-in for androidx.dynamicanimation (not served by any registry here), as far as the served dots
// indicator calls it: the view properties it animates.
package androidx.dynamicanimation.animation;

import android.view.View;

public abstract class DynamicAnimation<T extends DynamicAnimation<T>> {

    public abstract static class ViewProperty extends FloatPropertyCompat<View> {
        private ViewProperty(String name) {
            super(name);
        }
    }

    public static final ViewProperty TRANSLATION_X = new ViewProperty("translationX") {
        @Override
        public void setValue(View view, float value) {
            view.setTranslationX(value);
        }

        @Override
        public float getValue(View view) {
            return view.getTranslationX();
        }
    };
}
