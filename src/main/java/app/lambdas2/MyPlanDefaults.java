/*
 * Holds one shared composable lambda, built once when the class loads, around a dispatcher of kind
 * 7.
 */
package app.lambdas2;

import app.dispatch2.LambdaDispatcher;

import composition.ComposableLambda;

public abstract class MyPlanDefaults {
    public static final ComposableLambda content;

    static {
        LambdaDispatcher dispatcher = new LambdaDispatcher(7, (byte) 0);
        content = new ComposableLambda(-1527135784, dispatcher, false);
    }
}
