package o8;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.transition.Transition;

// Stand-in for Glide's custom target: p(resource) when loaded, j(error) when the load failed, s(placeholder) when cleared.
public abstract class e_2<T> {
    public abstract void s(Drawable placeholder);

    public abstract void p(T resource, Transition<? super T> transition);

    public abstract void j(Drawable errorDrawable);
}
