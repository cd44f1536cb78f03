/*
 * Stand-in for com.jess.arms.http.imageloader.ImageLoader (MVPArms), which no registry serves.
 * The presenters are given one but never call it (they load images with Picasso), so it has no
 * members.
 */
package com.jess.arms.http.imageloader;

public class ImageLoader {
}
