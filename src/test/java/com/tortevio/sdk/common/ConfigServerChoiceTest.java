/*
 * Checks which endpoint Config picks from the stored "fm_server_choose" value. The choice is made
 * only in its static initialisation, so the test loads a fresh Config for each value through a
 * child class loader. Reusing the already loaded class would return the first endpoint for every
 * case.
 */
package com.tortevio.sdk.common;

import static org.junit.Assert.assertEquals;

import app.util.PrefsUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Config picks its server once, when the class loads (a new process): each case loads Config
 * afresh in its own class loader, with the app's other classes shared.
 */
@RunWith(RobolectricTestRunner.class)
public class ConfigServerChoiceTest {

    /** Defines Config and its nested classes anew; everything else comes from the parent. */
    private static class NewProcessLoader extends ClassLoader {
        NewProcessLoader(ClassLoader parent) {
            super(parent);
        }

        @Override
        protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            // Only Config and its nested classes are defined anew. Everything else, PrefsUtil
            // included, is delegated, so the fresh Config reads the same prefs the test writes
            // into.
            if (!name.equals(Config.class.getName()) && !name.startsWith(Config.class.getName() + "$")) {
                return super.loadClass(name, resolve);
            }
            // A loader may define a name only once. A repeated request returns the copy already
            // defined instead of failing in defineClass.
            Class<?> loaded = findLoadedClass(name);
            if (loaded != null) {
                return loaded;
            }
            // The bytes come from the parent's class-file resource but are defined here, so this
            // loader owns the class and its static initialiser runs again.
            try (InputStream in = getParent().getResourceAsStream(name.replace('.', '/') + ".class")) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    bytes.write(buffer, 0, n);
                }
                return defineClass(name, bytes.toByteArray(), 0, bytes.size());
            } catch (IOException e) {
                throw new ClassNotFoundException(name, e);
            }
        }
    }

    /**
     * Stores the choice, then loads Config with initialisation requested (the true argument) and
     * calls the static getEndPoint by reflection. The fresh Config is a different class from the
     * one this test compiles against, so it can't be called directly.
     */
    private String endPointAfterStart(int serverChoose) throws Exception {
        PrefsUtil.putInt("fm_server_choose", serverChoose);
        Class<?> config = Class.forName(Config.class.getName(), true,
                new NewProcessLoader(ConfigServerChoiceTest.class.getClassLoader()));
        return (String) config.getMethod("getEndPoint").invoke(null);
    }

    @Test
    public void storedChoicePicksTheServerAtStart() throws Exception {
        // Prefs must be initialised before endPointAfterStart writes the choice into them.
        PrefsUtil.init(RuntimeEnvironment.getApplication());
        assertEquals("https://api-daily.shop.example/", endPointAfterStart(2));
        assertEquals("https://api-project.shop.example/", endPointAfterStart(3));
        assertEquals("https://api.shop.example/", endPointAfterStart(1));
        // nothing chosen yet, or an unknown value: production
        assertEquals("https://api.shop.example/", endPointAfterStart(0));
        assertEquals("https://api.shop.example/", endPointAfterStart(7));
    }
}
