package app.util.function;

/**
 * 接收三个参数的回调
 *
 * @param <T> 第一个参数类型
 * @param <P> 第二个参数类型
 * @param <Q> 第三个参数类型
 */
@FunctionalInterface
public interface TriConsumer<T, P, Q> {

    /**
     * Like Consumer, but takes three arguments and returns nothing.
     */
    void accept(T first, P second, Q third);
}
