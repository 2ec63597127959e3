package app.session5;

import continuation.ContinuationFrame;

/**
 * Resumption frame for FrameRect.handle.
 */
public final class RetryContinuation extends ContinuationFrame {
   public int Channel;
   public final FrameRect owner;
   public Object result;

   public RetryContinuation(FrameRect owner, ContinuationFrame completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks that the suspended call is being resumed.
      this.Channel |= Integer.MIN_VALUE;
      // On resume, handle gets null as its first argument and this frame as its continuation.
      return this.owner.handle(null, this);
   }
}
