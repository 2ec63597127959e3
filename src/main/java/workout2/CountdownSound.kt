package workout2

/** Sounds that a countdown, an exercise and the end of training can play (JsonParsing.parseSoundOrDefault). */
enum class CountdownSound {
    Default,
    ActiveTone,
    Tone,
    Voice,
    ToneVoice,
    Countdown321Go,
    CompletionTone,
    TrainingFinish,
}
