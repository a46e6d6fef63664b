// Stand-in for iFlytek MSC speech recognition (com.iflytek.cloud), a vendor SDK not served by Maven
// Central. There is no speech engine here: a recogniser starts, hears nothing and reports that no
// speech was found.
package com.iflytek.cloud;

public class SpeechConstant {
    public static final String LANGUAGE = "language";
    public static final String ACCENT = "accent";
    public static final String VAD_BOS = "vad_bos";
    public static final String VAD_EOS = "vad_eos";
    public static final String ASR_PTT = "asr_ptt";
    public static final String ASR_AUDIO_PATH = "asr_audio_path";
}
