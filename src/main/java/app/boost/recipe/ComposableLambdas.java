/*
 * Builds five composable lambda singletons once, when the class is initialised. Each one wraps its
 * own ComposeSlotBlock, numbered 21 to 25. Each is created through composableLambdaInstance with a
 * fixed integer key and with tracking set to false. The fields are static and final, so every
 * caller shares these same five instances.
 */
package app.boost.recipe;

import app.coroutine.ComposeSlotBlock;

public abstract class ComposableLambdas {
    public static final androidx.compose.runtime.internal.ComposableLambda headerLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda bodyLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda footerLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda labelLambda;
    public static final androidx.compose.runtime.internal.ComposableLambda iconLambda;

    static {
        // Each slot block is paired with exactly one key. Changing a key while keeping its block
        // gives Compose a different group identity for that lambda.
        ComposeSlotBlock slotHeader = new ComposeSlotBlock(21);
        headerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1284488085, false, slotHeader);
        ComposeSlotBlock slotBody = new ComposeSlotBlock(22);
        bodyLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(880544749, false, slotBody);
        ComposeSlotBlock slotFooter = new ComposeSlotBlock(23);
        footerLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1725308010, false, slotFooter);
        ComposeSlotBlock slotLabel = new ComposeSlotBlock(24);
        labelLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(-1414293889, false, slotLabel);
        ComposeSlotBlock slotIcon = new ComposeSlotBlock(25);
        iconLambda = androidx.compose.runtime.internal.ComposableLambdaKt.composableLambdaInstance(1846513293, false, slotIcon);
    }
}
