package com.sollatro.faryas;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;

import java.io.File;

/** The README's start: the launcher intent opens the splash, which hands over to the home page. */
public class StartTest extends UygulamaTesti {

    @Test
    public void uygulamaAcilisEkranindanAnaSayfayaAcilir() throws Exception {
        File splash = new File("target/screens/MainActivity.png");
        splash.delete();
        Activity shown = Start.run();
        assertEquals(AnaSayfa.class, shown.getClass());
        assertTrue(splash.isFile());
        assertEquals("Cildinizi her akşam makyajdan arındırmak, gözeneklerin tıkanmasını önler.",
                metin(shown, R.id.txt_farmasi_bilgi));
    }
}
