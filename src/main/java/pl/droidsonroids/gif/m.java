/*
 * Groups constant int arrays with index constants that name positions within those arrays.
 */
package pl.droidsonroids.gif;

public final class m {
	/**
	 * Indices 0 and 1 select the two entries of the GifTextureView array.
	 */
	public static final int GifTextureView_gifSource = 0;
	public static final int GifTextureView_isOpaque = 1;
	/**
	 * Index 0 is the only entry of the GifView array.
	 */
	public static final int GifView_freezesAnimation = 0;
	public static final int[] GifTextureView = { 2130772026, 2130772027 };
	public static final int[] GifView = { 2130772028 };
}
