package frames

/**
 * One frame handed to a processing.FrameProcessor (app.subscribe2.SwitchFunction1 kind 15: the processor keeps only the
 * newest). Nothing in the code reads a frame's contents, so it carries none.
 */
class Frame
