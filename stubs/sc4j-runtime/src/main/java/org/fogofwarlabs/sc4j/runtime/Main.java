// Stand-in for the sc4j engine runtime, which can't be had here: it opens the mod jar it is given,
// prints the mod's sc4j-mod.json and the files in its java.library.path folder, and exits.
package org.fogofwarlabs.sc4j.runtime;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class Main {
  public static void main(String[] args) throws IOException {
    if (args.length == 0) {
      System.err.println("sc4j runtime: no mod jar given");
      System.exit(1);
    }
    try (ZipFile mod = new ZipFile(args[0])) {
      ZipEntry manifest = mod.getEntry("sc4j-mod.json");
      System.out.println("sc4j runtime: mod " + args[0]);
      System.out.println(manifest == null ? "no sc4j-mod.json" : new String(mod.getInputStream(manifest).readAllBytes(), StandardCharsets.UTF_8));
    }
    File[] natives = new File(System.getProperty("java.library.path")).listFiles();
    for (File library : natives == null ? new File[0] : natives) {
      System.out.println("native library: " + library.getName());
    }
  }
}
