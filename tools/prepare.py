#!/usr/bin/env python3
"""Build step run by Maven before compiling (see pom.xml).

1. Copies src/main/java into target/generated-sources/app, leaving out the files that
   tools/not-compiled.txt names (first-commit files not yet in the build).
2. Unpacks the AARs that maven-dependency-plugin copied to target/deps: their classes go to
   target/classes (test-only AARs to target/test-classes), their res/, manifest and R.txt to
   target/aar/<name>.
3. Links src/main/res with the libraries' res/ using Debian's aapt, writing the app's R class,
   the resource package Robolectric loads, and an R class per library (from its R.txt, with the
   app's final ids).
4. Writes the library manifest list for the manifest merger and Robolectric's test config.
Steps 1, 2 and 4 run first; step 3 runs with the argument "link", after the manifest merger, so
that the resource package carries the merged manifest (Robolectric reads the manifest from it).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.ralnevik.workoutapp"


def copy_sources():
    src = os.path.join(ROOT, "src", "main", "java")
    out = os.path.join(TARGET, "generated-sources", "app")
    left_out = set()
    with open(os.path.join(ROOT, "tools", "not-compiled.txt")) as f:
        for line in f:
            line = line.split("#", 1)[0].strip()
            if line:
                left_out.add(line)
    shutil.rmtree(out, ignore_errors=True)
    for folder, _, files in os.walk(src):
        for name in files:
            path = os.path.join(folder, name)
            rel = os.path.relpath(path, src)
            if rel in left_out:
                continue
            os.makedirs(os.path.join(out, os.path.dirname(rel)), exist_ok=True)
            shutil.copy2(path, os.path.join(out, rel))


def unpack(aar, classes_dir, lib_dir):
    """Unpacks one AAR unless it was unpacked before."""
    stamp = os.path.join(lib_dir, ".unpacked")
    if os.path.exists(stamp) and os.path.exists(os.path.join(classes_dir, ".aars")):
        return
    shutil.rmtree(lib_dir, ignore_errors=True)
    os.makedirs(lib_dir)
    with zipfile.ZipFile(aar) as z:
        for entry in z.namelist():
            if entry.startswith("res/") or entry in ("AndroidManifest.xml", "R.txt"):
                z.extract(entry, lib_dir)
            elif entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                z.extract(entry, lib_dir)
                jar = os.path.join(lib_dir, entry)
                with zipfile.ZipFile(jar) as j:
                    for member in j.namelist():
                        if not member.endswith("/") and not member.startswith("META-INF/MANIFEST"):
                            j.extract(member, classes_dir)
                os.remove(jar)
    open(stamp, "w").close()


def unpack_aars():
    main = {f for f in os.listdir(os.path.join(TARGET, "deps", "main")) if f.endswith(".aar")}
    every = {f for f in os.listdir(os.path.join(TARGET, "deps", "all")) if f.endswith(".aar")}
    libs = []
    for scope, names in (("main", sorted(main)), ("test", sorted(every - main))):
        classes = os.path.join(TARGET, "classes" if scope == "main" else "test-classes")
        os.makedirs(classes, exist_ok=True)
        folder = "main" if scope == "main" else "all"
        for name in names:
            lib_dir = os.path.join(TARGET, "aar", name[:-4])
            unpack(os.path.join(TARGET, "deps", folder, name), classes, lib_dir)
            libs.append(lib_dir)
        open(os.path.join(classes, ".aars"), "w").close()
    return libs


def patch_res(res):
    """Rewrites what Debian's aapt (Android 10) rejects in today's libraries' resources."""
    for folder, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(folder, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r'\s+android:lStar="[^"]*"', "", text)
            new = re.sub(r'\s*<attr name="android:lStar"\s*/>', "", new)
            new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
            new = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", new)
            new = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r"\1", new)
            new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                         r'<item type="dimen" format="fraction" name="\1">\2</item>', new)
            new = re.sub(r'@android:color/system_[a-z_0-9]+', "#FF808080", new)
            if os.path.basename(folder).startswith("layout"):
                new = re.sub(r'"@id/', '"@+id/', new)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)
    inline_macros(res)


def inline_macros(res):
    """Replaces <macro> definitions (and @macro/ references) by their values."""
    macros = {}
    for folder, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(folder, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            found = re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text)
            if found:
                macros.update(found)
                with open(path, "w", encoding="utf-8") as f:
                    f.write(re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text))
    if not macros:
        return
    for folder, _, files in os.walk(res):
        for name in files:
            if not name.endswith(".xml"):
                continue
            path = os.path.join(folder, name)
            with open(path, encoding="utf-8") as f:
                text = f.read()
            new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], text)
            if new != text:
                with open(path, "w", encoding="utf-8") as f:
                    f.write(new)


def library_package(lib_dir):
    with open(os.path.join(lib_dir, "AndroidManifest.xml"), encoding="utf-8") as f:
        return re.search(r'package="([^"]+)"', f.read()).group(1)


def read_symbols(path):
    symbols = {}
    with open(path) as f:
        for line in f:
            parts = line.rstrip("\n").split(" ", 3)
            if len(parts) == 4:
                kind, rtype, name, value = parts
                symbols[(rtype, name)] = (kind, value)
    return symbols


def write_r(package, symbols, final, out_root):
    """Writes package.R with the fields of a library's R.txt and the app's final values."""
    by_type = {}
    for (rtype, name), (kind, value) in symbols.items():
        kind, value = final.get((rtype, name), (kind, value))
        by_type.setdefault(rtype, []).append((kind, name, value))
    if ("styleable", "ColorStateListItem_lStar") in final and ("styleable", "ColorStateListItem_android_lStar") in symbols:
        by_type["styleable"] = [(k, n, final[("styleable", "ColorStateListItem_lStar")][1]
                                 if n == "ColorStateListItem_android_lStar" else v)
                                for k, n, v in by_type["styleable"]]
    lines = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(by_type):
        lines.append("  public static final class %s {" % rtype)
        for kind, name, value in sorted(by_type[rtype], key=lambda e: e[1]):
            if kind == "int[]":
                lines.append("    public static final int[] %s = %s;" % (name, value))
            else:
                lines.append("    public static final int %s = %s;" % (name, value))
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(out_root, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "R.java"), "w") as f:
        f.write("\n".join(lines) + "\n")


def link_resources(libs):
    res_libs = []
    for lib in libs:
        res = os.path.join(lib, "res")
        if os.path.isdir(res):
            stamp = os.path.join(lib, ".patched")
            if not os.path.exists(stamp):
                patch_res(res)
                open(stamp, "w").close()
            res_libs.append(res)
    r_out = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(r_out, ignore_errors=True)
    os.makedirs(r_out)
    symbols_dir = os.path.join(TARGET, "r-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
               "-M", os.path.join(TARGET, "merged", "AndroidManifest.xml"),
               "-I", FRAMEWORK_RES,
               "-J", r_out, "-F", os.path.join(TARGET, "resources.ap_"),
               "--output-text-symbols", symbols_dir,
               "-S", os.path.join(ROOT, "src", "main", "res")]
    for res in res_libs:
        command += ["-S", res]
    assets = os.path.join(ROOT, "src", "main", "assets")
    if os.path.isdir(assets):
        command += ["-A", assets]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    final = read_symbols(os.path.join(symbols_dir, "R.txt"))
    for lib in libs:
        r_txt = os.path.join(lib, "R.txt")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) > 0:
            package = library_package(lib)
            if package != APP_PACKAGE:
                write_r(package, read_symbols(r_txt), final, r_out)


def write_configs(libs):
    manifests = [os.path.join(lib, "AndroidManifest.xml") for lib in libs
                 if os.path.exists(os.path.join(lib, "AndroidManifest.xml"))]
    os.makedirs(os.path.join(TARGET, "merged"), exist_ok=True)
    with open(os.path.join(TARGET, "manifest-libs.properties"), "w") as f:
        f.write("manifest.libs=%s\n" % os.pathsep.join(manifests))
    config = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(TARGET, "merged", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % os.path.join(TARGET, "resources.ap_"))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


def main():
    if sys.argv[1:] == ["link"]:
        link_resources(unpack_aars())
        return
    copy_sources()
    write_configs(unpack_aars())


if __name__ == "__main__":
    main()
