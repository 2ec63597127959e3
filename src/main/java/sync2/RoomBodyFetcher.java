/*
 * Parses a RoomAction's JSON actionData into a push request body, choosing the type by id. An id
 * of 0 gives an achievement, 1 a plan, 2 a statistical record, and any other value a weight item.
 * A null actionData makes Gson return null.
 */
package sync2;

import java.util.Objects;

import kotlin.jvm.functions.Function0;

import app.config3.TagLogger;
import app.util.Logger2;
import app.util9.AppUtils;
import life.enerjoy.justfit.lanvafen.appserver.body.AchievementPushRequestBody;
import life.enerjoy.justfit.lanvafen.appserver.body.PlanPushRequestBody;
import life.enerjoy.justfit.lanvafen.appserver.body.StatisticalPushRequestBody;
import life.enerjoy.justfit.lanvafen.appserver.body.WeightPushRequestBody;
import life.enerjoy.justfit.lanvafen.sync.action.RoomAction;

public final class RoomBodyFetcher implements Function0 {
   public final RoomAction action;
   public final int id;

   public RoomBodyFetcher(RoomAction action, int id) {
      this.id = id;
      this.action = action;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0:
            return AppUtils.createGson().fromJson(this.action.actionData, com.google.gson.reflect.TypeToken.get(AchievementPushRequestBody.Achievement.class));
         case 1:
            // This block and the one after parsing run only while TagLogger.enabled is set; they
            // do not change the returned plan.
            if (TagLogger.enabled) {
               String actionData = this.action.actionData;
               TagLogger logger = Logger2.tagLogger;
               logger.getClass();
            }

            PlanPushRequestBody.Plan plan = (PlanPushRequestBody.Plan)AppUtils.createGson().fromJson(this.action.actionData, com.google.gson.reflect.TypeToken.get(PlanPushRequestBody.Plan.class));
            if (TagLogger.enabled) {
               Objects.toString(plan);
               TagLogger logger = Logger2.tagLogger;
               logger.getClass();
            }

            return plan;
         case 2:
            return AppUtils.createGson().fromJson(this.action.actionData, com.google.gson.reflect.TypeToken.get(StatisticalPushRequestBody.Statistical.class));
         // Any id outside 0 to 2, negative ones included, is parsed as a weight item.
         default:
            return AppUtils.createGson().fromJson(this.action.actionData, com.google.gson.reflect.TypeToken.get(WeightPushRequestBody.WeightPushItem.class));
      }
   }
}
