#!/usr/bin/env python3
"""Android steps of the Maven build (run by maven-antrun in generate-sources).

1. Each AAR that Maven copied to target/aars: its classes.jar (and libs/*.jar) are unpacked
   into target/classes, so that javac, kotlinc and the tests see them; its res/ is copied
   for aapt (dropping only what Debian's aapt, API 29, rejects: android:lStar lines and
   constraintlayout's repeated android: attrs).
2. Debian's aapt makes R for the app's main package and the resource file that Robolectric
   loads (target/resources.ap_); each library package gets an R of the symbols in its own
   R.txt, with the merged ids.
3. target/test-classes/com/android/tools/test_config.properties points Robolectric at it.

Usage: android.py BASEDIR TARGETDIR
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

base, target = os.path.abspath(sys.argv[1]), os.path.abspath(sys.argv[2])
FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
MANIFEST = os.path.join(base, 'src/main/AndroidManifest.xml')
RES = os.path.join(base, 'src/main/res')
ASSETS = os.path.join(base, 'src/main/assets')
AARS = os.path.join(target, 'aars')
CLASSES = os.path.join(target, 'classes')
AAR_RES = os.path.join(target, 'aar-res')
R_SRC = os.path.join(target, 'generated-sources/r')
APK = os.path.join(target, 'resources.ap_')


def ensure_aapt():
    if shutil.which('aapt') and os.path.exists(FRAMEWORK):
        return
    env = dict(os.environ, DEBIAN_FRONTEND='noninteractive')
    subprocess.run(['apt-get', 'update', '-qq'], env=env, check=False)
    subprocess.run(['apt-get', 'install', '-y', '-qq', 'aapt', 'android-framework-res'], env=env, check=True)


def sanitize(path):
    """Drops the lines that Debian's aapt can't read from one copied values file."""
    with open(path, encoding='utf-8') as f:
        text = f.read()
    out = text
    if 'lStar' in out:
        out = re.sub(r'^.*android:lStar.*\n', '', out, flags=re.M)
    if 'constraintlayout' in path or '<declare-styleable' in out:
        # constraintlayout 2.x declares android: attrs more than once in one styleable,
        # and gives some of them a format of their own
        out = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', out)
        def dedupe(m):
            seen, lines = set(), []
            for line in m.group(0).split('\n'):
                a = re.search(r'<attr name="(android:[^"]+)"\s*/>', line)
                if a:
                    if a.group(1) in seen:
                        continue
                    seen.add(a.group(1))
                lines.append(line)
            return '\n'.join(lines)
        out = re.sub(r'<declare-styleable[^>]*>.*?</declare-styleable>', dedupe, out, flags=re.S)
    # a newer tag form that aapt (API 29) lacks, written in its older form
    out = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', out)
    out = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item type="dimen" format="fraction" name="\1">\2</item>', out)
    if out != text:
        with open(path, 'w', encoding='utf-8') as f:
            f.write(out)


def older_forms(res):
    """Macros (newer than aapt) are put in where they are used; ids that layouts
    name before another layout declares them are declared up front."""
    for d in os.listdir(res):
        v = re.search(r'-v(\d+)$', d)
        if v and int(v.group(1)) > 29:  # names framework resources newer than aapt's API 29
            shutil.rmtree(os.path.join(res, d))
    files = [os.path.join(r, f) for r, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
    texts = {f: open(f, encoding='utf-8').read() for f in files}
    macros, ids = {}, set()
    for t in texts.values():
        macros.update(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', t))
        ids.update(re.findall(r'@\+id/([A-Za-z0-9_]+)', t))
    for f, t in texts.items():
        out = re.sub(r'^\s*<macro name="[^"]+">[^<]*</macro>\s*\n', '', t, flags=re.M)
        for _ in range(3):
            out = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros.get(m.group(1), m.group(0)), out)
        if out != t:
            with open(f, 'w', encoding='utf-8') as w:
                w.write(out)
    if ids:
        os.makedirs(os.path.join(res, 'values'), exist_ok=True)
        with open(os.path.join(res, 'values', 'zz_declared_ids.xml'), 'w') as w:
            w.write('<resources>\n%s</resources>\n' % ''.join(
                '    <item type="id" name="%s"/>\n' % i for i in sorted(ids)))


def unpack_aars():
    packages = []
    res_dirs = []
    stamp_dir = os.path.join(target, 'aar-stamps')
    os.makedirs(stamp_dir, exist_ok=True)
    os.makedirs(CLASSES, exist_ok=True)
    for name in sorted(os.listdir(AARS)) if os.path.isdir(AARS) else []:
        if not name.endswith('.aar'):
            continue
        aar = os.path.join(AARS, name)
        key = name[:-4]
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            if 'AndroidManifest.xml' in names:
                m = re.search(rb'package="([^"]+)"', z.read('AndroidManifest.xml'))
                if m:
                    txt = z.read('R.txt').decode('utf-8') if 'R.txt' in names else None
                    packages.append((m.group(1).decode(), txt))
            stamp = os.path.join(stamp_dir, key)
            fresh = not os.path.exists(stamp) or os.path.getmtime(stamp) < os.path.getmtime(aar)
            if fresh:
                for inner in names:
                    if inner == 'classes.jar' or (inner.startswith('libs/') and inner.endswith('.jar')):
                        with z.open(inner) as src, zipfile.ZipFile(src_bytes(src)) as jar:
                            for e in jar.infolist():
                                if e.filename == 'META-INF/MANIFEST.MF' or re.search(r'META-INF/[^/]+\.(SF|RSA|DSA)$', e.filename):
                                    continue
                                jar.extract(e, CLASSES)
                rdir = os.path.join(AAR_RES, key)
                shutil.rmtree(rdir, ignore_errors=True)
                for inner in names:
                    if inner.startswith('res/') and not inner.endswith('/'):
                        z.extract(inner, rdir)
                for root, _, files in os.walk(os.path.join(rdir, 'res')):
                    for fn in files:
                        if fn.endswith('.xml') and os.path.basename(root).startswith('values'):
                            sanitize(os.path.join(root, fn))
                if os.path.isdir(os.path.join(rdir, "res")):
                    older_forms(os.path.join(rdir, "res"))
                open(stamp, 'w').close()
            rdir = os.path.join(AAR_RES, key, 'res')
            if key.startswith('com.google.android.exoplayer.'):
                continue  # its attrs clash with media3-ui's, which has the same names
            if os.path.isdir(rdir) and os.listdir(rdir):
                res_dirs.append(rdir)
    return packages, res_dirs


def src_bytes(stream):
    import io
    return io.BytesIO(stream.read())


def read_symbols(text):
    out = {}
    for line in text.splitlines():
        parts = line.split(' ', 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3])
    return out


def library_r_classes(app_pkg, packages, merged_txt):
    """R for each library package, holding the symbols of its own R.txt with the merged ids
    (as the Android build does), so that library code finds its resources. Styleables are
    laid out anew from the library's own list, so that framework attrs newer than aapt's
    API 29 (android:lStar) keep their place and the indices agree with the arrays."""
    merged = read_symbols(open(merged_txt, encoding='utf-8').read())
    own = {}
    for pkg, txt in packages:
        if pkg != app_pkg and txt:
            own.setdefault(pkg, {}).update(read_symbols(txt))
    for pkg, symbols in own.items():
        by_type = {}
        for (rtype, name), value in symbols.items():
            if rtype != 'styleable' and (rtype, name) in merged:
                by_type.setdefault(rtype, []).append((name, merged[(rtype, name)]))
        by_type['styleable'] = styleables(symbols, merged)
        lines = ['package %s;' % pkg, '', 'public final class R {']
        for rtype in sorted(by_type):
            if not by_type[rtype]:
                continue
            lines.append('  public static final class %s {' % rtype)
            for name, (jtype, value) in sorted(by_type[rtype]):
                lines.append('    public static final %s %s = %s;' % (jtype, name, value))
            lines.append('  }')
        lines.append('}')
        d = os.path.join(R_SRC, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write('\n'.join(lines) + '\n')


def styleables(symbols, merged):
    arrays = {name: [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', value)]
              for (rtype, name), (jtype, value) in symbols.items()
              if rtype == 'styleable' and jtype == 'int[]'}
    members = {}
    for (rtype, name), (jtype, value) in symbols.items():
        if rtype != 'styleable' or jtype != 'int':
            continue
        cuts = [i for i, c in enumerate(name) if c == '_' and name[:i] in arrays]
        if cuts:
            members.setdefault(name[:cuts[-1]], []).append((name[cuts[-1] + 1:], int(value)))
    out = []
    for array, attrs in members.items():
        ids = []
        for attr, index in attrs:
            if attr.startswith('android_'):
                attr_id = arrays[array][index] if index < len(arrays[array]) else 0
            else:
                attr_id = int(merged[('attr', attr)][1], 16) if ('attr', attr) in merged else 0
            if attr_id:
                ids.append((attr_id, attr))
        ids.sort()
        out.append((array, ('int[]', '{ %s }' % ', '.join('0x%08x' % i for i, _ in ids))))
        for index, (_, attr) in enumerate(ids):
            out.append(('%s_%s' % (array, attr), ('int', str(index))))
    return out


def navigation_class(app_pkg, merged_txt):
    """aapt (API 29) has no navigation resource type: the graphs stand in res/xml, which
    NavInflater reads the same way, and R.navigation names their xml ids."""
    xml_dir = os.path.join(RES, 'xml')
    if not os.path.isdir(xml_dir):
        return
    merged = read_symbols(open(merged_txt, encoding='utf-8').read())
    graphs = []
    for fn in sorted(os.listdir(xml_dir)):
        if fn.endswith('.xml') and '<navigation' in open(os.path.join(xml_dir, fn), encoding='utf-8').read():
            name = fn[:-4]
            if ('xml', name) in merged:
                graphs.append('    public static final int %s = %s;' % (name, merged[('xml', name)][1]))
    if not graphs:
        return
    r_java = os.path.join(R_SRC, *app_pkg.split('.'), 'R.java')
    text = open(r_java, encoding='utf-8').read().rstrip()
    assert text.endswith('}')
    text = text[:-1] + '  public static final class navigation {\n%s\n  }\n}\n' % '\n'.join(graphs)
    with open(r_java, 'w', encoding='utf-8') as f:
        f.write(text)


def run_aapt(packages, res_dirs):
    ensure_aapt()
    shutil.rmtree(R_SRC, ignore_errors=True)
    os.makedirs(R_SRC, exist_ok=True)
    app_pkg = re.search(r'package="([^"]+)"', open(MANIFEST, encoding='utf-8').read()).group(1)
    symbols_dir = os.path.join(target, 'r-txt')
    os.makedirs(symbols_dir, exist_ok=True)
    cmd = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--no-version-vectors',
           '-M', MANIFEST, '-I', FRAMEWORK, '-J', R_SRC, '-F', APK,
           '--output-text-symbols', symbols_dir]
    if os.path.isdir(RES):
        cmd += ['-S', RES]
    for d in res_dirs:
        cmd += ['-S', d]
    if os.path.isdir(ASSETS):
        cmd += ['-A', ASSETS]
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed')
    library_r_classes(app_pkg, packages, os.path.join(symbols_dir, 'R.txt'))
    navigation_class(app_pkg, os.path.join(symbols_dir, 'R.txt'))
    cfg_dir = os.path.join(target, 'test-classes/com/android/tools')
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
        f.write('android_resource_apk=%s\n' % APK)
        f.write('android_merged_manifest=%s\n' % MANIFEST)
        f.write('android_merged_assets=%s\n' % ASSETS)
        f.write('android_custom_package=%s\n' % app_pkg)


if __name__ == '__main__':
    pkgs, dirs = unpack_aars()
    run_aapt(pkgs, dirs)
