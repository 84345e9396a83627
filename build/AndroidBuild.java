import java.io.*;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build helper run by Maven (exec-maven-plugin) as a single-file Java program: {@code java AndroidBuild.java MODE ...}.
 *
 * <pre>
 * classes LIST OUTDIR          unpack classes.jar and libs/*.jar of every AAR named in LIST into OUTDIR
 * res     KEY=VALUE...         unpack AAR resources, run aapt (v1), write R.java files, the resource apk and
 *                              Robolectric's com/android/tools/test_config.properties
 * stage   SRC DEST EXCLUDES    mirror SRC into DEST, leaving out the paths that match a line of EXCLUDES
 *                              (globs relative to SRC: * within a folder, ** across folders; # comments)
 * </pre>
 *
 * LIST is a file written by {@code dependency:build-classpath -DincludeTypes=aar}: AAR paths in class-path order.
 */
public class AndroidBuild {

  public static void main(String[] args) throws Exception {
    if (args.length == 3 && args[0].equals("classes")) {
      unpackClasses(readList(Paths.get(args[1])), Paths.get(args[2]));
    } else if (args.length == 4 && args[0].equals("stage")) {
      stage(Paths.get(args[1]), Paths.get(args[2]), Paths.get(args[3]));
    } else if (args.length > 1 && args[0].equals("res")) {
      Map<String, String> opt = new LinkedHashMap<>();
      for (int i = 1; i < args.length; i++) {
        int eq = args[i].indexOf('=');
        opt.put(args[i].substring(0, eq), args[i].substring(eq + 1));
      }
      resources(opt);
    } else {
      throw new IllegalArgumentException("usage: classes LIST OUTDIR | stage SRC DEST EXCLUDES | res key=value...");
    }
  }

  static List<Path> readList(Path list) throws IOException {
    if (!Files.exists(list)) return List.of();
    String s = Files.readString(list).trim();
    if (s.isEmpty()) return List.of();
    return Arrays.stream(s.split(Pattern.quote(File.pathSeparator)))
        .map(String::trim).filter(x -> !x.isEmpty()).map(Paths::get).collect(Collectors.toList());
  }

  // ---------------------------------------------------------------- classes

  static void unpackClasses(List<Path> aars, Path out) throws IOException {
    Files.createDirectories(out);
    Path stamp = out.resolve(".aar-classes.stamp");
    String key = aars.toString();
    if (Files.exists(stamp) && Files.readString(stamp).equals(key)) {
      System.out.println("[aar] classes of " + aars.size() + " AARs already in " + out);
      return;
    }
    // OUTDIR is the module's own class folder: library classes sit beside the app's, nothing is deleted
    int files = 0;
    for (Path aar : aars) {
      try (ZipFile zip = new ZipFile(aar.toFile())) {
        for (ZipEntry e : Collections.list(zip.entries())) {
          String n = e.getName();
          if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar"))) {
            try (ZipInputStream in = new ZipInputStream(zip.getInputStream(e))) {
              files += explode(in, out);
            }
          }
        }
      }
    }
    Files.writeString(stamp, key);
    System.out.println("[aar] unpacked " + files + " files from " + aars.size() + " AARs into " + out);
  }

  static int explode(ZipInputStream in, Path out) throws IOException {
    int n = 0;
    for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
      String name = e.getName();
      if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF")) continue;
      Path target = out.resolve(name).normalize();
      if (!target.startsWith(out)) continue; // zip-slip guard
      Files.createDirectories(target.getParent());
      Files.copy(in, target, StandardCopyOption.REPLACE_EXISTING);
      n++;
    }
    return n;
  }

  // ---------------------------------------------------------------- staging copy of the sources

  /**
   * Both compilers read DEST, never SRC: kotlinc reads every Java file under a source root and javac finds
   * excluded files through its source path, so only a filtered copy keeps the exclude list exact. Unchanged
   * files keep their time stamps, so the compilers' stale-source checks still work.
   */
  static void stage(Path src, Path dest, Path excludes) throws IOException {
    List<PathMatcher> out = new ArrayList<>();
    if (Files.exists(excludes)) {
      for (String line : Files.readAllLines(excludes)) {
        String l = line.trim();
        if (l.isEmpty() || l.startsWith("#")) continue;
        out.add(FileSystems.getDefault().getPathMatcher("glob:" + l));
      }
    }
    Set<Path> kept = new HashSet<>();
    int changed = 0;
    try (Stream<Path> s = Files.walk(src)) {
      for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
        Path rel = src.relativize(p);
        if (out.stream().anyMatch(m -> m.matches(rel))) continue;
        Path t = dest.resolve(rel.toString());
        kept.add(t);
        if (Files.exists(t) && Files.size(t) == Files.size(p)
            && Files.getLastModifiedTime(t).equals(Files.getLastModifiedTime(p))) continue;
        Files.createDirectories(t.getParent());
        Files.copy(p, t, StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.COPY_ATTRIBUTES);
        changed++;
      }
    }
    if (Files.isDirectory(dest)) {
      try (Stream<Path> s = Files.walk(dest)) {
        for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
          if (!kept.contains(p)) Files.delete(p);
        }
      }
    }
    System.out.println("[stage] " + kept.size() + " source files in " + dest + " (" + changed + " copied), "
        + out.size() + " exclude patterns");
  }

  // ---------------------------------------------------------------- resources

  static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

  static void resources(Map<String, String> o) throws Exception {
    List<Path> aars = readList(Paths.get(o.get("aars")));
    Path out = Paths.get(o.get("out"));
    Path manifest = Paths.get(o.get("manifest")).toAbsolutePath().normalize();
    Path appRes = Paths.get(o.get("res"));
    String aapt = o.getOrDefault("aapt", "aapt");
    String framework = o.getOrDefault("framework", "/usr/share/android-framework-res/framework-res.apk");
    if (!Files.exists(Paths.get(framework))) {
      throw new IllegalStateException(framework + " missing: apt-get install -y aapt android-framework-res");
    }
    String appPackage = packageOf(manifest);

    // 1. unpack res/, assets/, AndroidManifest.xml and R.txt of every AAR, keeping class-path order
    List<String> resDirs = new ArrayList<>();
    List<String> assetDirs = new ArrayList<>();
    Set<String> extraPackages = new LinkedHashSet<>();
    if (Files.isDirectory(appRes)) resDirs.add(appRes.toString());
    if (o.containsKey("assets") && Files.isDirectory(Paths.get(o.get("assets")))) assetDirs.add(o.get("assets"));
    for (Path aar : aars) {
      String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
      Path dir = out.resolve("aar").resolve(name);
      unpackResources(aar, dir);
      Path libManifest = dir.resolve("AndroidManifest.xml");
      if (!Files.exists(libManifest)) continue;
      String pkg = packageOf(libManifest);
      Path rtxt = dir.resolve("R.txt");
      boolean hasSymbols = Files.exists(rtxt) && !Files.readString(rtxt).isBlank();
      if (hasSymbols && !pkg.equals(appPackage)) extraPackages.add(pkg);
      if (nonEmpty(dir.resolve("res"))) resDirs.add(dir.resolve("res").toString());
      if (nonEmpty(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets").toString());
    }

    // 2. a tiny "android" package with the framework attrs/colors newer than API 29 that AndroidX uses
    //    (android:lStar, @android:color/system_*). It must come BEFORE framework-res.apk in the -I list.
    Path android = out.resolve("android");
    Files.createDirectories(android);
    List<String> includes = new ArrayList<>();
    if (o.containsKey("stub")) {
      Path stub = Paths.get(o.get("stub"));
      Path stubApk = android.resolve("android-stub.apk");
      run(List.of(aapt, "package", "-f", "-x", "-M", stub.resolve("AndroidManifest.xml").toString(),
          "-S", stub.resolve("res").toString(), "-F", stubApk.toString()));
      includes.add(stubApk.toString());
    }
    includes.add(framework);

    // 3. aapt: R.java for the app and every library package, plus the compiled resource apk
    Path gen = Paths.get(o.get("gen"));
    deleteTree(gen);
    Files.createDirectories(gen);
    Path apk = android.resolve("resources.ap_").toAbsolutePath().normalize();
    List<String> cmd = new ArrayList<>(List.of(aapt, "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
        "--min-sdk-version", o.getOrDefault("minSdk", "21"),
        "--target-sdk-version", o.getOrDefault("targetSdk", "35"),
        "-M", manifest.toString()));
    for (String r : resDirs) { cmd.add("-S"); cmd.add(r); }
    for (String a : assetDirs) { cmd.add("-A"); cmd.add(a); }
    for (String i : includes) { cmd.add("-I"); cmd.add(i); }
    cmd.addAll(List.of("-J", gen.toString(), "-F", apk.toString()));
    if (!extraPackages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", extraPackages)); }
    Files.writeString(android.resolve("aapt-command.txt"), String.join(" \\\n  ", cmd) + "\n");
    run(cmd);

    // library R classes are only needed by javac (the app's Kotlin code uses com.evrodor.doctor.R alone):
    // move them to genLibs, and drop aapt's large javadoc blocks from every R.java to cut parse time
    Path genLibs = Paths.get(o.getOrDefault("genLibs", gen.toString()));
    if (!genLibs.equals(gen)) { deleteTree(genLibs); Files.createDirectories(genLibs); }
    List<Path> rFiles;
    try (Stream<Path> st = Files.walk(gen)) {
      rFiles = st.filter(p -> p.getFileName().toString().equals("R.java")).collect(Collectors.toList());
    }
    Pattern javadoc = Pattern.compile("/\\*\\*.*?\\*/", Pattern.DOTALL);
    String appDir = appPackage.replace('.', File.separatorChar);
    for (Path r : rFiles) {
      Path rel = gen.relativize(r);
      Path target = rel.getParent().toString().equals(appDir) ? r : genLibs.resolve(rel);
      String src = javadoc.matcher(Files.readString(r)).replaceAll("");
      Files.createDirectories(target.getParent());
      Files.writeString(target, src);
      if (!target.equals(r)) Files.delete(r);
    }
    System.out.println("[aapt] " + resDirs.size() + " res dirs, R for " + appPackage + " + "
        + extraPackages.size() + " library packages -> " + apk);

    // 4. Robolectric's build-system API file (read from the test class path)
    Path props = Paths.get(o.get("testResources")).resolve("com/android/tools/test_config.properties");
    Files.createDirectories(props.getParent());
    Files.writeString(props, String.join("\n",
        "android_merged_manifest=" + manifest,
        "android_resource_apk=" + apk.toAbsolutePath(),
        "android_custom_package=" + appPackage, ""));
  }

  static String packageOf(Path manifest) throws IOException {
    Matcher m = PACKAGE.matcher(Files.readString(manifest));
    if (!m.find()) throw new IllegalStateException("no package= in " + manifest);
    return m.group(1);
  }

  static boolean nonEmpty(Path dir) throws IOException {
    if (!Files.isDirectory(dir)) return false;
    try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
  }

  static void unpackResources(Path aar, Path dir) throws IOException {
    Path stamp = dir.resolve(".stamp");
    String key = aar + " " + Files.getLastModifiedTime(aar).toMillis();
    if (Files.exists(stamp) && Files.readString(stamp).equals(key)) return;
    deleteTree(dir);
    Files.createDirectories(dir);
    try (ZipFile zip = new ZipFile(aar.toFile())) {
      for (ZipEntry e : Collections.list(zip.entries())) {
        String n = e.getName();
        if (e.isDirectory()) continue;
        if (!(n.equals("AndroidManifest.xml") || n.equals("R.txt") || n.startsWith("res/") || n.startsWith("assets/")))
          continue;
        Path t = dir.resolve(n).normalize();
        if (!t.startsWith(dir)) continue;
        Files.createDirectories(t.getParent());
        try (InputStream in = zip.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
      }
    }
    sanitize(dir.resolve("res"));
    Files.writeString(stamp, key);
  }

  // ---------------------------------------------------------------- aapt2-era XML that aapt v1 rejects

  static final Pattern ID_TAG = Pattern.compile("<id(\\s[^>]*?)\\s*(/>|>\\s*</id>)");
  static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>", Pattern.DOTALL);
  static final Pattern FRACTION_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%p?)\\s*</dimen>");
  static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
  // <attr name="android:x" format="..."/> inside declare-styleable: an app may not (re)define a framework attr
  static final Pattern ANDROID_ATTR_WITH_FORMAT = Pattern.compile(
      "<attr\\s+(?:format=\"[^\"]*\"\\s+name=\"(android:[^\"]+)\"|name=\"(android:[^\"]+)\"\\s+format=\"[^\"]*\")\\s*/>");

  /**
   * Rewrites a library's res/ (an unpacked copy) in place so that aapt v1 accepts it:
   * {@code <id name=x/>} becomes {@code <item type="id" name=x/>}; {@code <macro>}s are inlined where
   * {@code @macro/x} is used and dropped; {@code format} is dropped from {@code android:} attrs in styleables;
   * in layouts etc. {@code @id/x} becomes {@code @+id/x};
   * {@code <dimen>30%</dimen>} becomes an {@code <item type="dimen" format="fraction">}.
   */
  static void sanitize(Path res) throws IOException {
    if (!Files.isDirectory(res)) return;
    List<Path> xml;
    try (Stream<Path> s = Files.walk(res)) {
      xml = s.filter(p -> p.toString().endsWith(".xml")).collect(Collectors.toList());
    }
    Map<String, String> macros = new HashMap<>();
    Map<Path, String> text = new LinkedHashMap<>();
    for (Path p : xml) {
      String t = Files.readString(p);
      if (p.getParent().getFileName().toString().startsWith("values")) {
        Matcher m = MACRO.matcher(t);
        while (m.find()) macros.put(m.group(1), m.group(2).trim());
      }
      text.put(p, t);
    }
    for (Map.Entry<Path, String> e : text.entrySet()) {
      String t = e.getValue();
      String u = MACRO.matcher(t).replaceAll("");
      u = ID_TAG.matcher(u).replaceAll("<item type=\"id\"$1/>");
      u = FRACTION_DIMEN.matcher(u).replaceAll("<item name=\"$1\" type=\"dimen\" format=\"fraction\">$2</item>");
      u = ANDROID_ATTR_WITH_FORMAT.matcher(u).replaceAll(
          mr -> Matcher.quoteReplacement("<attr name=\"" + (mr.group(1) != null ? mr.group(1) : mr.group(2)) + "\"/>"));
      for (int depth = 0; depth < 5 && u.contains("@macro/"); depth++) {
        u = MACRO_REF.matcher(u).replaceAll(mr -> Matcher.quoteReplacement(
            macros.getOrDefault(mr.group(1), mr.group())));
      }
      if (!e.getKey().getParent().getFileName().toString().startsWith("values")) {
        // aapt v1 resolves ids in file order: an "@id/x" before the "@+id/x" that declares it fails
        u = u.replace("=\"@id/", "=\"@+id/");
      }
      if (!u.equals(t)) Files.writeString(e.getKey(), u);
    }
  }

  static void deleteTree(Path p) throws IOException {
    if (!Files.exists(p)) return;
    try (Stream<Path> s = Files.walk(p)) {
      for (Path x : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(x);
    }
  }

  /** Runs a command; drops aapt's harmless "ResourceType W" noise caused by the stub package. */
  static void run(List<String> cmd) throws Exception {
    Process p;
    try {
      p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
    } catch (IOException e) {
      throw new IllegalStateException("cannot run " + cmd.get(0) + ": apt-get install -y aapt android-framework-res", e);
    }
    List<String> lines;
    try (BufferedReader r = new BufferedReader(new InputStreamReader(p.getInputStream(), StandardCharsets.UTF_8))) {
      lines = r.lines().collect(Collectors.toList());
    }
    int rc = p.waitFor();
    for (String l : lines) {
      if (l.contains("ResourceType W") && (l.contains("entry count inconsistent") || l.contains("beyond type entryCount")
          || l.contains("is larger than entry count"))) continue;
      System.out.println("[aapt] " + l);
    }
    if (rc != 0) throw new IllegalStateException("exit " + rc + ": " + String.join(" ", cmd));
  }
}
