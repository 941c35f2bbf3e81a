#!/usr/bin/env python3
"""Android part of the Maven build (run by exec-maven-plugin in generate-sources).

1. Unpacks the AARs that maven-dependency-plugin copied to target/aars/{main,test}: their
   classes.jar and libs/*.jar go into target/classes (test ones into target/test-classes).
2. Copies each AAR's res/ with the rewrites Debian's aapt1 needs, then runs one aapt package over
   the app's res and every AAR's res against framework-res.apk, giving target/resources.ap_.
3. Writes R classes: the app's (aapt -J) and one per AAR package with that AAR's own symbols,
   carrying the merged ids.
4. Writes the test_config.properties that Robolectric reads.
Usage: android_resources.py <project dir> <target dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

FRAMEWORK_RES = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "su.raltaro.BodaApp"
# android: attributes that the API 29 framework-res lacks; the AARs' R.txt keep their real ids.
MISSING_ANDROID_ATTRS = ("lStar",)

project, target = sys.argv[1], sys.argv[2]
manifest = os.path.join(project, "src/main/AndroidManifest.xml")
unpacked = os.path.join(target, "aar-unpacked")
r_dir = os.path.join(target, "generated-sources/r")


def unpack(aar, classes_dir):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(unpacked, name)
    if not os.path.isdir(out):
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
    jars = [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar"))
    for jar in jars:
        if not os.path.isfile(jar):
            continue
        with zipfile.ZipFile(jar) as z:
            for entry in z.namelist():
                if entry.endswith("/") or (entry.startswith("META-INF/") and not entry.endswith(".kotlin_module")):
                    continue
                z.extract(entry, classes_dir)
    return out


def rewrite_values(text):
    """aapt1 forms of what aapt2-era AARs write."""
    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<id name="([^"]+)">\s*</id>', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r'<attr \1', text)
    text = re.sub(r'(<attr name="android:[^"]+")\s+format="[^"]*"', r'\1', text)
    return text


def copy_res(src, dst):
    """Copies an AAR's res folder, leaving out -v30 and later folders and inlining macros."""
    macros = {}
    files = []
    for folder in sorted(os.listdir(src)):
        version = re.search(r"-v(\d+)", folder)
        if version and int(version.group(1)) >= 30:
            continue
        for f in sorted(os.listdir(os.path.join(src, folder))):
            files.append((folder, f))
            if folder.startswith("values") and f.endswith(".xml"):
                text = open(os.path.join(src, folder, f), encoding="utf-8").read()
                macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text))
    for folder, f in files:
        os.makedirs(os.path.join(dst, folder), exist_ok=True)
        path = os.path.join(src, folder, f)
        if not f.endswith(".xml"):
            shutil.copy(path, os.path.join(dst, folder, f))
            continue
        text = open(path, encoding="utf-8").read()
        text = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        text = re.sub(r"@macro/([\w.]+)", lambda m: macros[m.group(1)], text)
        if folder.startswith("values"):
            text = rewrite_values(text)
        else:
            text = text.replace('"@id/', '"@+id/')
        for attr in MISSING_ANDROID_ATTRS:
            text = "\n".join(l for l in text.split("\n") if "android:" + attr not in l)
        open(os.path.join(dst, folder, f), "w", encoding="utf-8").write(text)


def read_symbols(path):
    """R.txt lines as [(type, name, value)], int[] values as lists of ints, in file order."""
    symbols = []
    for line in open(path, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            kind, rtype, name, value = parts
            if kind == "int[]":
                value = [int(v, 16) for v in re.findall(r"0x[0-9a-fA-F]+", value)]
            else:
                value = int(value.strip(), 0)
            symbols.append((rtype, name, value))
    return symbols


def library_r(package, symbols, merged):
    """R class of one library: its own symbols with the merged ids. A styleable's index entries
    follow its array in R.txt and name its attrs (app attrs are 0x0 there, android: ones carry
    their ids); the array is rebuilt from the merged ids, sorted, and the indexes redone."""
    types = {}
    groups = []
    for rtype, name, value in symbols:
        if rtype == "styleable" and isinstance(value, list):
            groups.append((name, value, []))
        elif rtype == "styleable":
            groups[-1][2].append((name, value))
        elif (rtype, name) in merged:
            types.setdefault(rtype, []).append("public static int %s = 0x%08x;" % (name, merged[(rtype, name)]))
    for name, value, children in groups:
        ids = {}
        for child, index in children:
            attr = child[len(name) + 1:]
            ids[child] = value[index] if attr.startswith("android_") else merged.get(("attr", attr))
        array = sorted(set(v for v in ids.values() if v is not None))
        lines = types.setdefault("styleable", [])
        lines.append("public static final int[] %s = { %s };" % (name, ", ".join("0x%08x" % v for v in array)))
        lines.extend("public static final int %s = %d;" % (child, array.index(ids[child]))
                     for child, index in children if ids[child] is not None)
    out = ["package %s;" % package, "", "public final class R {"]
    for rtype in sorted(types):
        out.append("  public static final class %s {" % rtype)
        out.extend("    " + line for line in types[rtype])
        out.append("  }")
    out.append("}")
    path = os.path.join(r_dir, *package.split("."), "R.java")
    os.makedirs(os.path.dirname(path), exist_ok=True)
    open(path, "w", encoding="utf-8").write("\n".join(out) + "\n")


def main():
    classes = os.path.join(target, "classes")
    test_classes = os.path.join(target, "test-classes")
    libraries = []
    for aar in sorted(glob.glob(os.path.join(target, "aars/main/*.aar"))):
        libraries.append(unpack(aar, classes))
    for aar in sorted(glob.glob(os.path.join(target, "aars/test/*.aar"))):
        unpack(aar, test_classes)

    res_dirs = [os.path.join(project, "src/main/res")]
    packages = {}
    for lib in libraries:
        lib_manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
        package = re.search(r'package="([^"]+)"', lib_manifest).group(1)
        r_txt = os.path.join(lib, "R.txt")
        if os.path.isfile(r_txt) and os.path.getsize(r_txt) > 0:
            packages.setdefault(package, []).extend(read_symbols(r_txt))
        res = os.path.join(lib, "res")
        if os.path.isdir(res) and os.listdir(res):
            fixed = os.path.join(target, "aar-res", os.path.basename(lib))
            shutil.rmtree(fixed, ignore_errors=True)
            copy_res(res, fixed)
            res_dirs.append(fixed)

    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    symbols_dir = os.path.join(target, "r-symbols")
    os.makedirs(symbols_dir, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "-M", manifest, "-I", FRAMEWORK_RES,
               "-J", r_dir, "--output-text-symbols", symbols_dir,
               "-F", os.path.join(target, "resources.ap_")]
    for res in res_dirs:
        command += ["-S", res]
    subprocess.run(command, check=True)

    merged = {(rtype, name): value for rtype, name, value in read_symbols(os.path.join(symbols_dir, "R.txt"))}
    for package, symbols in packages.items():
        if package != APP_PACKAGE:
            library_r(package, symbols, merged)

    config = os.path.join(test_classes, "com/android/tools/test_config.properties")
    os.makedirs(os.path.dirname(config), exist_ok=True)
    with open(config, "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % os.path.abspath(manifest))
        f.write("android_resource_apk=%s\n" % os.path.abspath(os.path.join(target, "resources.ap_")))
        f.write("android_custom_package=%s\n" % APP_PACKAGE)


main()
