package com.renmera.setcpufree;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Reads cpu0's cpufreq files and runs commands in a root shell. The folder is the phone's unless
 * the system property "setcpufree.cpufreq" points it elsewhere.
 */
public class ExecuteTerminal {

    public final String folder = System.getProperty("setcpufree.cpufreq", "/sys/devices/system/cpu/cpu0/cpufreq");

    /**
     * Returns the first line of the named cpufreq file, trimmed, or null when it can't be read.
     */
    public String read(String name) {
        try (BufferedReader reader = new BufferedReader(new FileReader(new File(folder, name)))) {
            String line = reader.readLine();
            return line == null ? null : line.trim();
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Returns the space-separated values of the named file, or an empty array.
     */
    public String[] readList(String name) {
        String line = read(name);
        return line == null || line.isEmpty() ? new String[0] : line.split("\\s+");
    }

    public String getCurGovernor() {
        return read("scaling_governor");
    }

    /**
     * Writes the command to the input of a root shell and waits for it to finish.
     */
    public void runAsRoot(String command) {
        try {
            Process su = Runtime.getRuntime().exec("su");
            try (OutputStream in = su.getOutputStream()) {
                in.write((command + "\nexit\n").getBytes());
            }
            su.waitFor();
        } catch (IOException | InterruptedException e) {
            // Without su (an unrooted phone) nothing is written; Check then shows the unchanged values.
        }
    }
}
