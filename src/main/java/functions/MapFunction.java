package functions;

import io.reactivex.functions.Function;

/**
 * A step of an Rx chain that turns each item into another (Observable.map), allowed to fail with
 * an I/O error.
 */
public interface MapFunction<T, R> extends Function<T, R> {
}
