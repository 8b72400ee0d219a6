package cn.droidlover.xdroidmvp.rx;

/**
 * <ul>
 * <li>{@link RxMarker} marker class</li>
 * <li>{@link RxConsumers} noOp and logError Consumer</li>
 * <li>{@link RxHelper} Utils</li>
 * <li>{@link RxValueHolder} DataHolder</li>
 * <li>{@link BehaviorValue} BehaviorSubject Holder，只能在订阅后收到最新的值</li>
 * </ul>
 */
public class RxPlaceholder {
}
