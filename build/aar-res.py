#!/usr/bin/env python3
# Unpacks res/ of each AAR in target/aars and rewrites it into a form Debian's aapt v1 (framework API 29)
# accepts: <id>/<macro> tags, duplicate attrs in a declare-styleable, android: names the framework lacks.
# Usage: aar-res.py TARGET_DIR FRAMEWORK_APK; writes TARGET_DIR/aars/res/aapt.properties with aar.res
# ("-S dir ..." for aapt) and aar.packages (':'-joined AAR packages, for --extra-packages).
import glob, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

target, framework = sys.argv[1], sys.argv[2]
out = os.path.join(target, 'aars', 'res')
shutil.rmtree(out, ignore_errors=True)
known = set(re.findall(r' android:([a-z]+/[\w.]+):', subprocess.run(
    ['aapt', 'dump', 'resources', framework], capture_output=True, text=True).stdout))
API = 29
A = '{http://schemas.android.com/apk/res/android}'
ET.register_namespace('android', A[1:-1])
ET.register_namespace('xliff', 'urn:oasis:names:tc:xliff:document:1.2')
ET.register_namespace('tools', 'http://schemas.android.com/tools')
ET.register_namespace('app', 'http://schemas.android.com/apk/res-auto')
REF = re.compile(r'[@?]\*?android:(?:([a-z]+)/)?([\w.]+)')

def ok_ref(text):  # every android: reference in text names something the framework has
    return all((m.group(1) or 'attr') + '/' + m.group(2) in known for m in REF.finditer(text or ''))

def ok_name(name):
    return not name.startswith('android:') or 'attr/' + name[8:] in known

def fix_values(path, macros):
    root = ET.parse(path).getroot()
    for el in list(root):
        if el.tag == 'macro':
            root.remove(el)
        elif el.tag == 'id' or (el.tag == 'dimen' and (el.text or '').endswith('%')):
            el.set('type', el.tag); el.tag = 'item'  # aapt v1 takes these only as <item type=...>
    for parent in root.iter():
        seen = set()
        for el in list(parent):
            if el.text and '@macro/' in el.text:
                el.text = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), el.text)
            name = el.get('name', '')
            if parent.tag == 'declare-styleable' and not ok_name(name):  # keeps R.styleable.X_android_lStar (lStar: a float)
                name = name.replace(':', '_'); el.set('name', name); el.set('format', 'float|reference')
            if not ok_name(name) or not ok_ref(el.text) or (parent.tag == 'declare-styleable' and name in seen):
                parent.remove(el)
            seen.add(name)
            if name.startswith('android:'):  # the framework defines these; a format here redefines them
                el.attrib.pop('format', None)
    ET.ElementTree(root).write(path, encoding='utf-8', xml_declaration=True)

def fix_xml(path, macros):
    tree = ET.parse(path)
    for el in tree.getroot().iter():
        for k, v in list(el.attrib.items()):
            v = re.sub(r'@macro/(\w+)', lambda m: macros.get(m.group(1), m.group(0)), v)
            el.set(k, re.sub(r'^@id/', '@+id/', v))  # aapt v1 wants an id declared before use
            if (k.startswith(A) and 'attr/' + k[len(A):] not in known) or not ok_ref(v):
                del el.attrib[k]
    tree.write(path, encoding='utf-8', xml_declaration=True)

dirs, pkgs = [], []
for aar in sorted(glob.glob(os.path.join(target, 'aars', '*.aar'))):
    with zipfile.ZipFile(aar) as z:
        pkg = re.search(r'package="([\w.]+)"', z.read('AndroidManifest.xml').decode()).group(1)
        names = [n for n in z.namelist() if n.startswith('res/') and not n.endswith('/')]
        if not names:
            continue
        d = os.path.join(out, os.path.basename(aar)[:-4])
        z.extractall(d, names)
    pkgs.append(pkg)
    res = os.path.join(d, 'res')
    for q in glob.glob(res + '/*-v[0-9]*'):  # qualifiers past the framework's API need what it lacks
        if int(re.search(r'-v(\d+)', q).group(1)) > API:
            shutil.rmtree(q)
    values = glob.glob(res + '/values*/*.xml')
    macros = {}
    for f in values:
        macros.update(re.findall(r'<macro name="(\w+)">([^<]*)</macro>', open(f, encoding='utf-8').read()))
    for f in values:
        fix_values(f, macros)
    for f in glob.glob(res + '/*/*.xml'):
        if not os.path.basename(os.path.dirname(f)).startswith('values'):
            fix_xml(f, macros)
    dirs.append(res)
with open(os.path.join(out, 'aapt.properties'), 'w') as f:  # read by the antrun step in pom.xml
    f.write('aar.res=' + ' '.join('-S ' + d for d in dirs) + '\n')
    f.write('aar.packages=' + ':'.join(sorted(set(pkgs))) + '\n')
