package callback;

import io.reactivex.functions.Consumer;

/**
 * An Rx Consumer for results delivered on a chosen scheduler, whose accept throws no checked
 * exception.
 */
public interface ResultConsumer<T> extends Consumer<T> {

    /**
     * This is redeclared without throws Exception, so lambdas and callers of accept need no
     * try/catch.
     */
    @Override
    void accept(T t);
}
