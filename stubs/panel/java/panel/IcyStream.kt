// Stands in for the station's live Shoutcast/Icecast stream (served by PanelServer at /stream):
// three minutes of a quiet 440 Hz tone as PCM WAV (8 kHz, mono, 8 bit) with ICY metadata, i.e.
// headers `icy-metaint: 8192` and `icy-name`, and after every 8192 stream bytes a metadata block
// (one length byte n, then n * 16 bytes of `StreamTitle='Artist - Song';`, zero padded). The body
// is chunked, with no Content-Length, and throttled to about twice real time, so a player keeps
// receiving it like a live stream and its 2.5 s start buffer fills within about a second.
// Without the ICY headers and blocks, the same audio stands for a music or podcast track (/track).
package panel

import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import java.util.concurrent.TimeUnit
import kotlin.math.sin

object IcyStream {
    private const val META_INT = 8192
    const val TITLE = "Los Andariegos - Cancion de Prueba"
    private const val RATE = 8000
    private const val SECONDS = 180

    private val wav: ByteArray by lazy {
        val pcm = SECONDS * RATE
        val audio = Buffer()
            .writeUtf8("RIFF").writeIntLe(36 + pcm).writeUtf8("WAVE")
            .writeUtf8("fmt ").writeIntLe(16).writeShortLe(1).writeShortLe(1)
            .writeIntLe(RATE).writeIntLe(RATE).writeShortLe(1).writeShortLe(8)
            .writeUtf8("data").writeIntLe(pcm)
        for (i in 0 until pcm) audio.writeByte(128 + (20 * sin(2 * Math.PI * 440 * i / RATE)).toInt())
        audio.readByteArray()
    }

    private val body: ByteArray by lazy {
        val audio = Buffer().write(wav)
        val title = "StreamTitle='$TITLE';".toByteArray()
        val blocks = (title.size + 15) / 16
        val out = Buffer()
        while (!audio.exhausted()) {
            out.write(audio, minOf(META_INT.toLong(), audio.size))
            out.writeByte(blocks).write(title).write(ByteArray(blocks * 16 - title.size))
        }
        out.readByteArray()
    }

    fun response(): MockResponse = MockResponse()
        .setHeader("Content-Type", "audio/wav")
        .setHeader("icy-metaint", META_INT)
        .setHeader("icy-name", "Radio Panel")
        .setChunkedBody(Buffer().write(body), META_INT)
        .throttleBody(1600, 100, TimeUnit.MILLISECONDS)

    fun track(): MockResponse = MockResponse()
        .setHeader("Content-Type", "audio/wav")
        .setBody(Buffer().write(wav))
        .throttleBody(1600, 100, TimeUnit.MILLISECONDS)
}
