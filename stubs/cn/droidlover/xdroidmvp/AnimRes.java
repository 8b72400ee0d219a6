// Stand-in for XDroidMvp's router animation settings (the library is not served): the enter and
// exit animations Router uses unless a caller sets its own; -1 means none.
package cn.droidlover.xdroidmvp;

public class AnimRes {
    public static int ENTER = -1;
    public static int EXIT = -1;
}
