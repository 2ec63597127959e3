package app.boost.recipe;

import app.coroutine.ComposeSlotBlock;

public abstract class ComposableLambdas {
    public static final U0.d_2 headerLambda;
    public static final U0.d_2 bodyLambda;
    public static final U0.d_2 footerLambda;
    public static final U0.d_2 labelLambda;
    public static final U0.d_2 iconLambda;

    static {
        ComposeSlotBlock slotHeader = new ComposeSlotBlock(21);
        headerLambda = new U0.d_2(-1284488085, slotHeader, false);
        ComposeSlotBlock slotBody = new ComposeSlotBlock(22);
        bodyLambda = new U0.d_2(880544749, slotBody, false);
        ComposeSlotBlock slotFooter = new ComposeSlotBlock(23);
        footerLambda = new U0.d_2(-1725308010, slotFooter, false);
        ComposeSlotBlock slotLabel = new ComposeSlotBlock(24);
        labelLambda = new U0.d_2(-1414293889, slotLabel, false);
        ComposeSlotBlock slotIcon = new ComposeSlotBlock(25);
        iconLambda = new U0.d_2(1846513293, slotIcon, false);
    }
}
