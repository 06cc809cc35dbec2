/*
 * Drives the data manager's member and catalogue calls against the content server that
 * AppTestSupport starts. The calls cover registration, verification by code, login, and paged and
 * searched book lists. Each stream is made synchronous with blockingFirst, and each outcome is
 * read from the response's error flag or message.
 */
package com.weldanex.kipinmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.net.model.KpAuthResponse;
import com.weldanex.kipinmobile.data.net.model.KpBookResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's member and catalogue calls against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentServerTest {

    private final DataManager data = AppTestSupport.dataManager();

    @Test
    public void memberRegistersVerifiesAndLogsIn() {
        String phone = "081234500001";
        KpAuthResponse.SimpleResponse registered = data.register("Sari Dewi", "sari@example.com",
                "kunci123", "kunci123", 1, phone, "2001-02-03", "").blockingFirst();
        assertFalse(registered.isError());
        // Registering the same details a second time must come back as an error.
        assertTrue(data.register("Sari Dewi", "sari@example.com", "kunci123", "kunci123", 1, phone,
                "2001-02-03", "").blockingFirst().isError());

        // Before the code is verified, login is refused with a message different from the
        // wrong-password message checked at the end.
        assertEquals("Akun belum diaktifkan", data.loginUser("sari@example.com", "kunci123").blockingFirst().getMessage());
        assertTrue(data.verifyCode(phone, "x").blockingFirst().isError());
        // A wrong code ("x") fails, and the correct one, read from the server object itself,
        // succeeds.
        assertFalse(data.verifyCode(phone, AppTestSupport.SERVER.verificationCode(phone)).blockingFirst().isError());

        KpAuthResponse.LoginResponse login = data.loginUser("sari@example.com", "kunci123").blockingFirst();
        assertFalse(login.isError());
        // The returned first name is the first word of the full name given at registration, and
        // the phone matches the registered one.
        assertEquals("Sari", login.getRespond().getFirstName());
        assertEquals(phone, login.getRespond().getPhone());

        KpAuthResponse.LoginResponse wrong = data.loginUser("sari@example.com", "salah").blockingFirst();
        assertTrue(wrong.isError());
        assertEquals("Kata sandi salah", wrong.getMessage());
    }

    @Test
    public void listsArePagedAndSearched() {
        KpBookResponse first = data.getBook2013GuruApi(1, "1").blockingFirst();
        // Pages hold 10 books; page 2 holding 2 means this list has 12 in all.
        assertEquals(10, first.getData().size());
        assertEquals(2, data.getBook2013GuruApi(2, "1").blockingFirst().getData().size());

        // The lowercase query matches a capitalised word in the title, so the search ignores case.
        KpBookResponse found = data.getSearchKomik(1, "hutan").blockingFirst();
        assertEquals(1, found.getData().size());
        assertEquals("Komik Rahasia Hutan Hujan", found.getData().get(0).getTitle());
    }
}
