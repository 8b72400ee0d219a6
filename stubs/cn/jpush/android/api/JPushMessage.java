// Stand-in for JPush's JPushMessage (see JPushInterface): the result of a tag or alias
// operation; the stand-in service reports none.
package cn.jpush.android.api;

public class JPushMessage {
}
