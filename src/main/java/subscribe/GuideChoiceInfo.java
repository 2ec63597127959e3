/*
 * Value object describing the guide choice inputs: sex, beginner flag, BMI and age. Equality, hash
 * and text all cover all four fields.
 */
package subscribe;

import com.appsflyer.internal.i_2;

public final class GuideChoiceInfo {
    public final boolean isMale;
    public final boolean isForBeginner;
    public final float bmi;
    public final int age;

    public GuideChoiceInfo(boolean isMale, boolean isForBeginner, float bmi, int age) {
        this.isMale = isMale;
        this.isForBeginner = isForBeginner;
        this.bmi = bmi;
        this.age = age;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GuideChoiceInfo)) {
            return false;
        }
        GuideChoiceInfo that = (GuideChoiceInfo) other;
        // Float.compare makes a NaN bmi equal to another NaN and keeps 0.0f and -0.0f apart, where
        // == would do the opposite.
        return this.isMale == that.isMale
            && this.isForBeginner == that.isForBeginner
            && Float.compare(this.bmi, that.bmi) == 0
            && this.age == that.age;
    }

    @Override
    public final int hashCode() {
        // Adds the age's hash to a value i_2.c derives from bmi and from i_2.h applied to the
        // isMale hash times 31 and isForBeginner.
        return Integer.hashCode(this.age)
            + i_2.c(
                this.bmi,
                i_2.h(Boolean.hashCode(this.isMale) * 31, 31, this.isForBeginner),
                31);
    }

    @Override
    public final String toString() {
        return "GuideChoiceInfo(isMale=" + this.isMale + ", isForBeginner=" + this.isForBeginner
            + ", bmi=" + this.bmi + ", age=" + this.age + ")";
    }
}
