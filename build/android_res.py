#!/usr/bin/env python3
"""Build step (generate-sources): the Android side that Maven has no plug-in for.

1. Each AAR in target/aars: classes.jar and libs/*.jar go into target/classes (Maven never puts an AAR on a
   class path); res/, R.txt and the manifest go to target/aar/<name>/.
2. A copy of each library's res/ is rewritten for what Debian's aapt (v1) rejects.
3. aapt compiles src/main/res with the libraries' res/ into target/resources.ap_ and writes R for the app
   and, with --extra-packages, for every library package that has resources and the other R packages the
   code imports.
4. target/android-test-config/com/android/tools/test_config.properties tells Robolectric where they are.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

BASE = os.path.abspath(sys.argv[1] if len(sys.argv) > 1 else ".")
TARGET = os.path.abspath(sys.argv[2]) if len(sys.argv) > 2 else os.path.join(BASE, "target")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# R packages the code imports beside the app's own (kr.co.belsanex.android.torsalor keeps its own R.java)
EXTRA_PACKAGES = ["com.dordavel.channel.plugin.android", "com.belnovex.android"]


def extract_aars():
    classes = os.path.join(TARGET, "classes")
    os.makedirs(classes, exist_ok=True)
    libs = []
    aar_dir = os.path.join(TARGET, "aars")
    for name in sorted(os.listdir(aar_dir)):
        if not name.endswith(".aar"):
            continue
        out = os.path.join(TARGET, "aar", name[:-4])
        stamp = os.path.join(out, ".done")
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            os.makedirs(out)
            with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
                for entry in aar.namelist():
                    if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                        jar = os.path.join(out, entry.replace("/", "_"))
                        with open(jar, "wb") as f:
                            f.write(aar.read(entry))
                        with zipfile.ZipFile(jar) as j:
                            for e in j.namelist():
                                if e.endswith(".class") and not e.startswith("META-INF/versions/"):
                                    j.extract(e, classes)
                                elif e.startswith("META-INF/") and e.endswith((".kotlin_module", ".version")):
                                    j.extract(e, classes)
                    elif entry in ("R.txt", "AndroidManifest.xml") or (entry.startswith("res/") and not entry.endswith("/")):
                        aar.extract(entry, out)
            open(stamp, "w").close()
        rtxt = os.path.join(out, "R.txt")
        if os.path.exists(os.path.join(out, "res")) and os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            manifest = open(os.path.join(out, "AndroidManifest.xml"), encoding="utf-8").read()
            package = re.search(r'package="([^"]+)"', manifest).group(1)
            libs.append((name[:-4], package, out))
    return libs


MACRO = re.compile(r"@macro/([\w.]+)")
API_QUALIFIER = re.compile(r"-v(\d+)$")


def rewrite_res(src, dst):
    """A copy of a library's res/ that aapt v1 accepts."""
    shutil.rmtree(dst, ignore_errors=True)
    macros, percent = {}, {}
    for folder in os.listdir(src):
        if folder.startswith("values"):
            for f in os.listdir(os.path.join(src, folder)):
                text = open(os.path.join(src, folder, f), encoding="utf-8").read()
                macros.update(re.findall(r'<macro name="([^"]+)">\s*(.*?)\s*</macro>', text, re.S))
                percent.update(re.findall(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', text))

    def expand(m):
        value = macros[m.group(1)]
        return MACRO.sub(expand, value)

    for folder in sorted(os.listdir(src)):
        m = API_QUALIFIER.search(folder)
        if m and int(m.group(1)) >= 30:  # needs API-31 framework resources; the default variants stay
            continue
        os.makedirs(os.path.join(dst, folder))
        for f in os.listdir(os.path.join(src, folder)):
            path = os.path.join(src, folder, f)
            if not f.endswith(".xml"):
                shutil.copy(path, os.path.join(dst, folder, f))
                continue
            text = MACRO.sub(expand, open(path, encoding="utf-8").read())
            extra = []
            if folder.startswith("values"):
                text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                text = re.sub(r"<macro\b[^>]*>.*?</macro>", "", text, flags=re.S)
                text = re.sub(r'<dimen name="([^"]+)">[0-9.]+%</dimen>', "", text)
                text = re.sub(r"@dimen/([\w.]+)", lambda m: percent.get(m.group(1), m.group(0)), text)
                text = re.sub(r'<attr format="[^"]*" name="android:(translationX|translationY|elevation|'
                              r'rotation|rotationX|rotationY|scaleX|scaleY|transformPivotX|transformPivotY|'
                              r'translationZ|layout_width|layout_height|orientation|visibility|alpha|id|'
                              r'padding|layout_margin\w*|minWidth|minHeight|maxWidth|maxHeight)"\s*/>',
                              r'<attr name="android:\1"/>', text)
            else:
                text, extra = split_inline_aapt(text, f[:-4], folder)
            text = re.sub(r'"@id/', '"@+id/', text)  # ids declared where first used
            with open(os.path.join(dst, folder, f), "w", encoding="utf-8") as out:
                out.write(text)
            for (efolder, ename, etext) in extra:
                os.makedirs(os.path.join(dst, efolder), exist_ok=True)
                with open(os.path.join(dst, efolder, ename + ".xml"), "w", encoding="utf-8") as out:
                    out.write(etext)


INNER_AAPT_ATTR = re.compile(r'<aapt:attr\s+name="([^"]+)"\s*>((?:(?!<aapt:attr).)*?)</aapt:attr>', re.S)
TAG = re.compile(r"<(/?)([\w:.-]+)[^>]*?(/?)>", re.S)
KINDS = {"objectAnimator": "animator", "set": "animator", "animator": "animator", "gradient": "color",
         "selector": "color"}


def owner_tag_end(text, pos):
    """End (index of '>') of the opening tag of the element that holds pos."""
    stack = []
    for m in TAG.finditer(text, 0, pos):
        if m.group(2).startswith("?") or m.group(0).startswith("<!"):
            continue
        if m.group(1):
            stack.pop()
        elif not m.group(3):
            stack.append(m.end() - 1)
    return stack[-1]


def split_inline_aapt(text, name, folder):
    """Inline <aapt:attr> resources become files of their own (what aapt2 does for them)."""
    extra = []
    while True:
        m = INNER_AAPT_ATTR.search(text)
        if not m:
            return text, extra
        attr, body = m.group(1), m.group(2).strip()
        root = re.match(r"<\s*([\w:.-]+)", body).group(1)
        kind = KINDS.get(root, "interpolator" if "nterpolator" in root else "drawable")
        if root == "selector" and "drawable" in attr.lower():
            kind = "drawable"
        res = "%s__%d" % (name, len(extra) + 1)
        decl = ' xmlns:android="http://schemas.android.com/apk/res/android"'
        if "aapt:" in body:
            decl += ' xmlns:aapt="http://schemas.android.com/aapt"'
        if "app:" in body:
            decl += ' xmlns:app="http://schemas.android.com/apk/res-auto"'
        body = re.sub(r"^<\s*([\w:.-]+)", lambda mm: "<" + mm.group(1) + decl, body, count=1)
        q = folder.split("-", 1)
        extra.append((kind + ("-" + q[1] if len(q) > 1 else ""), res,
                      '<?xml version="1.0" encoding="utf-8"?>\n' + body + "\n"))
        end = owner_tag_end(text, m.start())
        ref = ' %s="@%s/%s"' % (attr, kind, res)
        text = text[:end] + ref + text[end:m.start()] + text[m.end():]


def lstar_package():
    """android:lStar (core 1.7+) is missing from Debian's framework-res: a one-attribute package at its real id."""
    out = os.path.join(TARGET, "lstar")
    apk = os.path.join(out, "lstar.apk")
    if os.path.exists(apk):
        return apk
    os.makedirs(os.path.join(out, "res", "values"), exist_ok=True)
    with open(os.path.join(out, "AndroidManifest.xml"), "w") as f:
        f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    with open(os.path.join(out, "res", "values", "attrs.xml"), "w") as f:
        f.write('<resources>\n<attr name="lStar" format="float"/>\n'
                '<public type="attr" name="lStar" id="0x01010647"/>\n</resources>\n')
    subprocess.run(["aapt", "package", "-f", "-x", "-M", os.path.join(out, "AndroidManifest.xml"),
                    "-S", os.path.join(out, "res"), "-F", apk], check=True)
    return apk


# ---- aapt v1 insists that attr is the package's first type (0x7f01). The photo module's R.java (first commit, fixed
# ids) has anim at 0x7f01 and attr at another type id. aapt gets a copy of public.xml with the two type ids swapped,
# and the swap is then undone in the compiled table, the compiled XML files and the generated R classes.

PUBLIC = re.compile(r'(<public\s+type="(\w+)"\s+name="[^"]+"\s+id="0x7f)([0-9a-fA-F]{2})([0-9a-fA-F]{4}")')


def public_type_swap(res):
    """(type id pinned for attr, 1) when attr is pinned elsewhere than 0x7f01 and another type is pinned there."""
    path = os.path.join(res, "values", "public.xml")
    if not os.path.exists(path):
        return None
    pins = {(m.group(2), int(m.group(3), 16)) for m in PUBLIC.finditer(open(path, encoding="utf-8").read())}
    attr = {t for (kind, t) in pins if kind == "attr"}
    if len(attr) != 1 or 1 in attr or not any(t == 1 for (_, t) in pins):
        return None
    return (attr.pop(), 1)


def swap_public_xml(src_res, dst_res, pair):
    a, b = pair
    if os.path.exists(dst_res):
        shutil.rmtree(dst_res)
    shutil.copytree(src_res, dst_res)
    path = os.path.join(dst_res, "values", "public.xml")

    def repl(m):
        t = int(m.group(3), 16)
        t = b if t == a else a if t == b else t
        return "%s%02x%s" % (m.group(1), t, m.group(4))
    text = PUBLIC.sub(repl, open(path, encoding="utf-8").read())
    with open(path, "w", encoding="utf-8") as f:
        f.write(text)


def swap_id(value, pair):
    if value >> 24 == 0x7f:
        t = (value >> 16) & 0xff
        if t in pair:
            other = pair[1] if t == pair[0] else pair[0]
            return (value & 0xff00ffff) | (other << 16)
    return value


REFERENCE_TYPES = (0x01, 0x02, 0x07, 0x08)


def swap_value(buf, off, pair):
    """A Res_value at off: size u16, res0 u8, dataType u8, data u32."""
    if buf[off + 3] in REFERENCE_TYPES:
        struct.pack_into("<I", buf, off + 4, swap_id(struct.unpack_from("<I", buf, off + 4)[0], pair))


def swap_u32(buf, off, pair):
    struct.pack_into("<I", buf, off, swap_id(struct.unpack_from("<I", buf, off)[0], pair))


def swap_table(data, pair):
    buf = bytearray(data)
    _, header, size = struct.unpack_from("<HHI", buf, 0)
    pos = header
    while pos < size:
        ctype, cheader, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0200:  # package
            type_strings = struct.unpack_from("<I", buf, pos + 8 + 4 + 256)[0]
            pool = pos + type_strings
            count = struct.unpack_from("<I", buf, pool + 8)[0]
            pool_header = struct.unpack_from("<H", buf, pool + 2)[0]
            a, b = pair
            if max(a, b) <= count:
                oa, ob = pool + pool_header + 4 * (a - 1), pool + pool_header + 4 * (b - 1)
                va, vb = struct.unpack_from("<I", buf, oa)[0], struct.unpack_from("<I", buf, ob)[0]
                struct.pack_into("<I", buf, oa, vb)
                struct.pack_into("<I", buf, ob, va)
            child = pos + cheader
            while child < pos + csize:
                t, h, s = struct.unpack_from("<HHI", buf, child)
                if t in (0x0201, 0x0202):
                    tid = buf[child + 8]
                    buf[child + 8] = pair[1] if tid == pair[0] else pair[0] if tid == pair[1] else tid
                if t == 0x0201:
                    entry_count, entries_start = struct.unpack_from("<II", buf, child + 12)
                    for i in range(entry_count):
                        off = struct.unpack_from("<I", buf, child + h + 4 * i)[0]
                        if off == 0xFFFFFFFF:
                            continue
                        e = child + entries_start + off
                        esize, eflags = struct.unpack_from("<HH", buf, e)
                        if eflags & 0x0001:
                            swap_u32(buf, e + 8, pair)
                            n = struct.unpack_from("<I", buf, e + 12)[0]
                            for k in range(n):
                                m = e + esize + 12 * k
                                swap_u32(buf, m, pair)
                                swap_value(buf, m + 4, pair)
                        else:
                            swap_value(buf, e + esize, pair)
                child += s
        pos += csize
    return bytes(buf)


def swap_xml(data, pair):
    buf = bytearray(data)
    if len(buf) < 8 or struct.unpack_from("<H", buf, 0)[0] != 0x0003:
        return data
    _, header, size = struct.unpack_from("<HHI", buf, 0)
    pos = header
    while pos < size:
        ctype, cheader, csize = struct.unpack_from("<HHI", buf, pos)
        if ctype == 0x0180:
            for off in range(pos + cheader, pos + csize, 4):
                swap_u32(buf, off, pair)
        elif ctype == 0x0102:
            ext = pos + cheader
            start, asize, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + asize * i + 12, pair)
        elif ctype == 0x0104:
            swap_value(buf, pos + cheader + 4, pair)
        pos += csize
    return bytes(buf)


def undo_type_swap(apk, gen, pair):
    tmp = apk + ".tmp"
    with zipfile.ZipFile(apk) as zin, zipfile.ZipFile(tmp, "w") as zout:
        for info in zin.infolist():
            data = zin.read(info.filename)
            if info.filename == "resources.arsc":
                data = swap_table(data, pair)
            elif info.filename.endswith(".xml"):
                data = swap_xml(data, pair)
            zout.writestr(info, data)
    os.replace(tmp, apk)
    ids = re.compile(r"0x7f(%02x|%02x)([0-9a-f]{4})" % pair)
    for root, _, files in os.walk(gen):
        for f in files:
            path = os.path.join(root, f)
            text = open(path, encoding="utf-8").read()
            text = ids.sub(lambda m: "0x7f%02x%s" % (pair[1] if int(m.group(1), 16) == pair[0] else pair[0],
                                                      m.group(2)), text)
            with open(path, "w", encoding="utf-8") as out:
                out.write(text)


def forget_stale_java_classes(gen):
    """javac inlines R's constants and only recompiles changed sources: when the ids change, drop the classes
    compiled from Java sources so that the next javac run compiles them again."""
    import hashlib
    digest = hashlib.sha1()
    for root, _, files in sorted(os.walk(gen)):
        for f in sorted(files):
            digest.update(open(os.path.join(root, f), "rb").read())
    stamp = os.path.join(TARGET, "r.sha1")
    if os.path.exists(stamp) and open(stamp).read() == digest.hexdigest():
        return
    classes = os.path.join(TARGET, "classes")
    for src in (os.path.join(BASE, "src", "main", "java"), os.path.join(BASE, "stubs", "src")):
        for root, _, files in os.walk(src):
            for f in files:
                if f.endswith(".java"):
                    out = os.path.join(classes, os.path.relpath(root, src))
                    name = f[:-5]
                    if os.path.isdir(out):
                        for c in os.listdir(out):
                            if c == name + ".class" or c.startswith(name + "$"):
                                os.remove(os.path.join(out, c))
    with open(stamp, "w") as f:
        f.write(digest.hexdigest())


def main():
    libs = extract_aars()
    res_dirs = []
    packages = list(EXTRA_PACKAGES)
    for name, package, out in libs:
        dst = os.path.join(out, "res-aapt")
        stamp = os.path.join(out, ".res-done")
        if not os.path.exists(stamp):
            rewrite_res(os.path.join(out, "res"), dst)
            open(stamp, "w").close()
        res_dirs.append(dst)
        if package not in packages and package != "com.torsalor.mop":
            packages.append(package)
    gen = os.path.join(TARGET, "generated-sources", "r")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    apk = os.path.join(TARGET, "resources.ap_")
    app_res = os.path.join(BASE, "src", "main", "res")
    pair = public_type_swap(app_res)
    if pair:
        swap_public_xml(app_res, os.path.join(TARGET, "app-res"), pair)
        app_res = os.path.join(TARGET, "app-res")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", os.path.join(BASE, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", lstar_package(),
           "-J", gen, "-F", apk, "--extra-packages", ":".join(packages),
           "-S", app_res]
    for d in res_dirs:
        cmd += ["-S", d]
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    r = subprocess.run(cmd, capture_output=True, text=True)
    errors = [l for l in r.stderr.splitlines() if "warning" not in l.lower()]
    if r.returncode != 0:
        sys.stderr.write(r.stderr)
        sys.exit(r.returncode)
    if pair:
        undo_type_swap(apk, gen, pair)
    forget_stale_java_classes(gen)
    config = os.path.join(TARGET, "android-test-config", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\n" % os.path.join(BASE, "src", "main", "AndroidManifest.xml"))
        f.write("android_resource_apk=%s\n" % apk)
        f.write("android_custom_package=com.torsalor.mop\n")


if __name__ == "__main__":
    main()
