package cn.droidlover.xdroidmvp.rx;

/**
 * Empty marker class of the rx package.
 */
public class RxMarker {
}
