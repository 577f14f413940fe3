#!/usr/bin/env python3
"""Resource step of the build, run by Maven before compiling.

1. Puts the classes of every AAR Maven copied to target/aars on the compile class path
   (target/classes), and those of the test AARs (target/test-aars) in a jar of their own.
2. Copies each AAR's res/ with the textual fixes Debian's aapt needs to read it.
3. Writes values/public.xml from the given R.java for each resource src/main/res defines, so that the
   linked APK's ids equal the ids the app's code was compiled with.
4. Links src/main/res and the libraries' res against framework-res.apk into target/app.apk and
   writes the libraries' R classes; the app keeps its given R.java. API 29's aapt knows no
   android:lStar, so that attribute is dropped from the libraries' res and the R field that
   androidx.core reads for it is given the index of the library's own lStar attribute.
Usage: link_resources.py <project dir> <target dir> <framework-res.apk>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import xml.etree.ElementTree as ET
import zipfile

base, target, framework = sys.argv[1:4]
app_package = "com.dratara.maps.navigation.route.finder"
aars = os.path.join(target, "aars")
classes = os.path.join(target, "classes")
gen = os.path.join(target, "generated-sources", "r")
lib_res_root = os.path.join(target, "res-libs")
main_res = os.path.join(target, "res-main")


def extract_classes(jar):
    with zipfile.ZipFile(jar) as z:
        for entry in z.namelist():
            if entry.startswith("META-INF/") or entry.endswith("module-info.class"):
                continue
            z.extract(entry, classes)


def normalize(text, in_values, in_layout):
    if in_values:
        text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
        text = re.sub(r'<attr format="[^"]*" (name="android:[^"]+")', r"<attr \1", text)
        text = re.sub(r'(<attr name="android:[^"]+") format="[^"]*"', r"\1", text)
        text = re.sub(r'<attr name="android:lStar"\s*/>', "", text)
    if in_layout:
        text = text.replace('"@id/', '"@+id/')
    return text


def copy_library_res(src, dst):
    for root, _, files in os.walk(src):
        kind = os.path.basename(root)
        for name in files:
            out_dir = os.path.join(dst, os.path.relpath(root, src))
            os.makedirs(out_dir, exist_ok=True)
            path = os.path.join(root, name)
            if name.endswith(".xml"):
                with open(path, encoding="utf-8") as f:
                    text = f.read()
                text = normalize(text, kind.startswith("values"), kind.startswith("layout"))
                with open(os.path.join(out_dir, name), "w", encoding="utf-8") as f:
                    f.write(text)
            else:
                shutil.copy(path, out_dir)


def read_r_java():
    ids = {}
    kind = None
    with open(os.path.join(base, "src/main/java", *app_package.split("."), "R.java")) as f:
        for line in f:
            m = re.match(r"\s*public static final class (\w+)", line)
            if m:
                kind = m.group(1)
                continue
            m = re.match(r"\s*public static final int (\w+) = (0x[0-9a-fA-F]+);", line)
            if m and kind not in ("attr", "styleable"):
                ids[(kind, m.group(1))] = m.group(2)
    return ids


VALUE_TAGS = {"string-array": "array", "integer-array": "array"}


def defined_resources(res):
    """(type, resource name) of everything src/main/res defines, ids included."""
    found = set()
    for folder in sorted(os.listdir(res)):
        kind = folder.split("-")[0]
        for name in sorted(os.listdir(os.path.join(res, folder))):
            path = os.path.join(res, folder, name)
            if kind == "values":
                for el in ET.parse(path).getroot():
                    tag = el.tag if el.tag != "item" else el.get("type")
                    if tag in ("attr", "declare-styleable", "public", None):
                        continue
                    found.add((VALUE_TAGS.get(tag, tag), el.get("name")))
                continue
            found.add((kind, name.split(".")[0]))
            if name.endswith(".xml"):
                with open(path, encoding="utf-8") as f:
                    for rid in re.findall(r'"@\+id/(\w+)"', f.read()):
                        found.add(("id", rid))
    return found


def write_public_xml():
    r_ids = read_r_java()
    lines = ['<?xml version="1.0" encoding="utf-8"?>', "<resources>"]
    for kind, name in sorted(defined_resources(main_res)):
        rid = r_ids.get((kind, name.replace(".", "_")))
        if rid is None:
            continue
        if kind == "id":
            lines.append(f'  <item type="id" name="{name}"/>')
        lines.append(f'  <public type="{kind}" name="{name}" id="{rid}"/>')
    lines.append("</resources>")
    with open(os.path.join(main_res, "values", "public.xml"), "w") as f:
        f.write("\n".join(lines) + "\n")


def main():
    for d in (gen, lib_res_root, main_res):
        shutil.rmtree(d, ignore_errors=True)
    os.makedirs(gen)
    shutil.copytree(os.path.join(base, "src/main/res"), main_res)
    os.makedirs(os.path.join(main_res, "values"), exist_ok=True)
    write_public_xml()

    for name in glob.glob(os.path.join(target, "test-aars", "*.aar")):
        with zipfile.ZipFile(name) as z, open(name[:-4] + "-classes.jar", "wb") as out:
            out.write(z.read("classes.jar"))

    res_dirs, packages = [main_res], []
    for name in sorted(os.listdir(aars)):
        aar = os.path.join(target, "aars-unpacked", name[:-4])
        shutil.rmtree(aar, ignore_errors=True)
        zipfile.ZipFile(os.path.join(aars, name)).extractall(aar)
        for jar in [os.path.join(aar, "classes.jar")] + glob.glob(os.path.join(aar, "libs", "*.jar")):
            if os.path.exists(jar):
                extract_classes(jar)
        res = os.path.join(aar, "res")
        if os.path.isdir(res) and os.listdir(res):
            with open(os.path.join(aar, "AndroidManifest.xml"), encoding="utf-8") as f:
                packages.append(re.search(r'package="([^"]+)"', f.read()).group(1))
            copy_library_res(res, os.path.join(lib_res_root, name[:-4]))
            res_dirs.append(os.path.join(lib_res_root, name[:-4]))

    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay",
               "-M", os.path.join(base, "src/main/AndroidManifest.xml"), "-I", framework,
               "-F", os.path.join(target, "app.apk"), "-J", gen,
               "--extra-packages", ":".join(sorted(set(packages)))]
    for d in res_dirs:
        command += ["-S", d]
    if os.path.isdir(os.path.join(base, "src/main/assets")):
        command += ["-A", os.path.join(base, "src/main/assets")]
    subprocess.run(command, check=True)
    # The app compiles with its given R.java; drop the copy aapt writes for the main package.
    os.remove(os.path.join(gen, *app_package.split("."), "R.java"))
    for r_java in glob.glob(os.path.join(gen, "**", "R.java"), recursive=True):
        with open(r_java, encoding="utf-8") as f:
            text = f.read()
        text = re.sub(r"( +)public static final int ColorStateListItem_lStar = (\w+);",
                      r"\g<0>\n\1public static final int ColorStateListItem_android_lStar = \2;", text)
        with open(r_java, "w", encoding="utf-8") as f:
            f.write(text)


main()
