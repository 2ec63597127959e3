/*
 * Static animation data for a flame drawing, plus two helpers: pack, which builds the packed
 * longs, and lerp. The data is a list of eight shape nodes, each coordinate pair packed into one
 * long, and a list of poses keyed by ascending floats. The class is abstract and has only static
 * members, so it is never instantiated. Both lists are built once when the class initialises;
 * their initialisers call pack, so pack has to remain static.
 */
package app.workout.review;

import java.util.List;

import kotlin.Pair;

public abstract class FlameTables2 {
  /**
   * Each node packs a point, an outgoing value and an incoming value. Coordinates mostly lie in
   * 0..1, but a few fall slightly outside, such as -0.0215966 and 1.0627866. In the seventh node
   * all three values are identical.
   */
  public static final List<DesignerSmallFlameNode> smallFlameNodes =
      kotlin.collections.CollectionsKt.listOf(
          new DesignerSmallFlameNode(pack(0.6690998f, 0.0368561f), pack(0.7222634f, 0.0953087f), pack(0.6159362f, -0.0215966f)),
          new DesignerSmallFlameNode(pack(1.0f, 0.6042675f), pack(1.0f, 0.8665372f), pack(1.0f, 0.3538123f)),
          new DesignerSmallFlameNode(pack(0.3476976f, 0.9813623f), pack(0.0391647f, 0.9050745f), pack(0.6770047f, 1.0627866f)),
          new DesignerSmallFlameNode(pack(0.0111909f, 0.4986804f), pack(0.0534759f, 0.332405f), pack(-0.031094f, 0.6649558f)),
          new DesignerSmallFlameNode(pack(0.210144f, 0.1767582f), pack(0.2256347f, 0.161011f), pack(0.1946533f, 0.1925054f)),
          new DesignerSmallFlameNode(pack(0.2969679f, 0.186893f), pack(0.3174532f, 0.2214628f), pack(0.2764825f, 0.1523231f)),
          new DesignerSmallFlameNode(pack(0.3476976f, 0.2701469f), pack(0.3476976f, 0.2701469f), pack(0.3476976f, 0.2701469f)),
          new DesignerSmallFlameNode(pack(0.4995296f, 0.0463589f), pack(0.5343666f, -0.0045551f), pack(0.4220042f, 0.1596621f)));

  /**
   * Raw List of Pair<Float, FlamePose>. Keys ascend from 0 to 2320 with uneven gaps of 40 up to
   * 200, so an entry's index cannot be derived from key / 40. The first two poses are all zero,
   * the third and fourth pose arguments are zero in every entry, and the sixth argument goes 0, 0,
   * 0.65, 0.9 and then stays 1 from key 160 on.
   */
  public static final List scaleKeyframes = kotlin.collections.CollectionsKt.listOf(
      new Pair(Float.valueOf(0.0f), new FlamePose(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)),
      new Pair(Float.valueOf(40.0f), new FlamePose(0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f)),
      new Pair(Float.valueOf(80.0f), new FlamePose(0.355f, 0.940f, 0.000f, 0.000f, 0.008f, 0.650f)),
      new Pair(Float.valueOf(120.0f), new FlamePose(0.433f, 1.115f, 0.000f, 0.000f, -0.002f, 0.900f)),
      new Pair(Float.valueOf(160.0f), new FlamePose(0.446f, 1.138f, 0.000f, 0.000f, -0.002f, 1.000f)),
      new Pair(Float.valueOf(200.0f), new FlamePose(0.494f, 1.154f, 0.000f, 0.000f, -0.001f, 1.000f)),
      new Pair(Float.valueOf(240.0f), new FlamePose(0.619f, 1.178f, 0.000f, 0.000f, 0.000f, 1.000f)),
      new Pair(Float.valueOf(280.0f), new FlamePose(0.879f, 1.198f, 0.000f, 0.000f, -0.008f, 1.000f)),
      new Pair(Float.valueOf(320.0f), new FlamePose(1.394f, 0.909f, 0.000f, 0.000f, 0.004f, 1.000f)),
      new Pair(Float.valueOf(360.0f), new FlamePose(1.234f, 0.988f, 0.000f, 0.000f, 0.000f, 1.000f)),
      new Pair(Float.valueOf(400.0f), new FlamePose(1.000f, 1.111f, 0.000f, 0.000f, -0.006f, 1.000f)),
      new Pair(Float.valueOf(440.0f), new FlamePose(0.926f, 1.138f, 0.000f, 0.000f, -0.005f, 1.000f)),
      new Pair(Float.valueOf(480.0f), new FlamePose(0.896f, 1.146f, 0.000f, 0.000f, -0.004f, 1.000f)),
      new Pair(Float.valueOf(520.0f), new FlamePose(0.909f, 1.130f, 0.000f, 0.000f, -0.002f, 1.000f)),
      new Pair(Float.valueOf(560.0f), new FlamePose(0.948f, 1.075f, 0.000f, 0.000f, 0.003f, 1.000f)),
      new Pair(Float.valueOf(600.0f), new FlamePose(1.043f, 0.945f, 0.000f, 0.000f, 0.009f, 1.000f)),
      new Pair(Float.valueOf(640.0f), new FlamePose(1.030f, 0.964f, 0.000f, 0.000f, 0.001f, 1.000f)),
      new Pair(Float.valueOf(680.0f), new FlamePose(1.013f, 0.984f, 0.000f, 0.000f, -0.006f, 1.000f)),
      new Pair(Float.valueOf(720.0f), new FlamePose(1.000f, 0.988f, 0.000f, 0.000f, -0.007f, 1.000f)),
      new Pair(Float.valueOf(800.0f), new FlamePose(0.991f, 0.968f, 0.000f, 0.000f, 0.003f, 1.000f)),
      new Pair(Float.valueOf(840.0f), new FlamePose(0.991f, 0.968f, 0.000f, 0.000f, 0.011f, 1.000f)),
      new Pair(Float.valueOf(880.0f), new FlamePose(0.996f, 0.964f, 0.000f, 0.000f, 0.007f, 1.000f)),
      new Pair(Float.valueOf(960.0f), new FlamePose(1.000f, 0.980f, 0.000f, 0.000f, -0.002f, 1.000f)),
      new Pair(Float.valueOf(1000.0f), new FlamePose(1.004f, 1.004f, 0.000f, 0.000f, -0.007f, 1.000f)),
      new Pair(Float.valueOf(1080.0f), new FlamePose(0.991f, 1.000f, 0.000f, 0.000f, -0.004f, 1.000f)),
      new Pair(Float.valueOf(1200.0f), new FlamePose(1.000f, 0.992f, 0.000f, 0.000f, 0.010f, 1.000f)),
      new Pair(Float.valueOf(1320.0f), new FlamePose(1.000f, 1.020f, 0.000f, 0.000f, -0.005f, 1.000f)),
      new Pair(Float.valueOf(1400.0f), new FlamePose(0.991f, 1.020f, 0.000f, 0.000f, -0.005f, 1.000f)),
      new Pair(Float.valueOf(1480.0f), new FlamePose(0.996f, 1.008f, 0.000f, 0.000f, 0.007f, 1.000f)),
      new Pair(Float.valueOf(1600.0f), new FlamePose(1.004f, 1.008f, 0.000f, 0.000f, -0.008f, 1.000f)),
      new Pair(Float.valueOf(1720.0f), new FlamePose(1.000f, 0.988f, 0.000f, 0.000f, -0.007f, 1.000f)),
      new Pair(Float.valueOf(1880.0f), new FlamePose(0.996f, 0.964f, 0.000f, 0.000f, 0.006f, 1.000f)),
      new Pair(Float.valueOf(2000.0f), new FlamePose(1.004f, 1.004f, 0.000f, 0.000f, -0.007f, 1.000f)),
      new Pair(Float.valueOf(2200.0f), new FlamePose(1.000f, 0.992f, 0.000f, 0.000f, 0.010f, 1.000f)),
      new Pair(Float.valueOf(2320.0f), new FlamePose(1.000f, 1.016f, 0.000f, 0.000f, -0.005f, 1.000f))
  );

  /**
   * Passes end, start, fraction and start, in that order, to i_2.v and returns its result
   * unchanged.
   */
  public static float lerp(float start, float end, float fraction) {
    return com.appsflyer.internal.i_2.v(end, start, fraction, start);
  }

  // Packs two floats into one long: x in the high 32 bits, y in the low 32 bits.
  public static long pack(float x, float y) {
    // The raw bit pattern of x is shifted into the upper 32 bits; floatToRawIntBits keeps NaN bit
    // patterns as they are.
    long high = (long) Float.floatToRawIntBits(x) << 32;
    // Masking y with 0xFFFFFFFFL stops sign extension. A negative y such as -0.5f has its sign bit
    // set, and without the mask the widened long would OR ones over the whole upper half and wipe
    // out x. Example: pack(1.0f, 0.5f) gives 0x3F8000003F000000.
    return (long) Float.floatToRawIntBits(y) & 0xFFFFFFFFL | high;
  }
}
