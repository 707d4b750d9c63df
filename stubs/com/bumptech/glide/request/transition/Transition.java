package com.bumptech.glide.request.transition;

// Stand-in for Glide's Transition: the stand-in never animates, so targets get null.
public interface Transition<R> {
}
