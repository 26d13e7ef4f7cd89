#!/usr/bin/env python3
"""Build step: unpacks the AARs (their classes into target/classes, the test ones' into target/test-classes)
and packages src/main/res with the libraries' resources through aapt.

A public.xml made here from the given R classes (the app's and the wheel picker's) gives every resource
that res/ defines the number those classes name; aapt writes target/resources.ap_ and the R classes of
the libraries (the app's own R stays the given one)."""
import glob
import os
import re
import subprocess
import sys
import zipfile

base = sys.argv[1]
target = os.path.join(base, 'target')
res = os.path.join(base, 'src/main/res')
given_r = [os.path.join(base, 'src/main/java/cz/seltevex/teetime/cgf/R.java'),
           os.path.join(base, 'src/main/java/io/garvevel/widget/wheelpicker/R.java')]
r_src = os.path.join(target, 'generated-sources/r')


def read(path):
    with open(path, encoding='utf-8') as f:
        return f.read()




def unpack(folder, classes, skip=()):
    for aar in sorted(glob.glob(os.path.join(target, 'aars', folder, '*.aar'))):
        name = os.path.basename(aar)[:-4]
        if name in skip:
            continue
        out = os.path.join(target, 'aars', folder, name)
        with zipfile.ZipFile(aar) as z:
            z.extractall(out)
        for jar in [os.path.join(out, 'classes.jar')] + glob.glob(os.path.join(out, 'libs/*.jar')):
            if os.path.exists(jar):
                with zipfile.ZipFile(jar) as z:
                    z.extractall(classes)
        yield out


main_aars = list(unpack('main', os.path.join(target, 'classes')))
list(unpack('test', os.path.join(target, 'test-classes'), [os.path.basename(a) for a in main_aars]))

# the libraries' resources, with the <id name=".."/> lines that aapt v1 rejects rewritten
lib_res, packages = [], []
for aar in main_aars:
    manifest = os.path.join(aar, 'AndroidManifest.xml')
    if not os.path.exists(manifest):
        continue
    packages.append(re.search(r'package="([^"]+)"', read(manifest)).group(1))
    lib = os.path.join(aar, 'res')
    if not os.path.isdir(lib):
        continue
    copy = os.path.join(target, 'lib-res', os.path.basename(aar))
    for path in glob.glob(os.path.join(lib, '**/*'), recursive=True):
        if os.path.isdir(path):
            continue
        out = os.path.join(copy, os.path.relpath(path, lib))
        os.makedirs(os.path.dirname(out), exist_ok=True)
        with open(path, 'rb') as f:
            data = f.read()
        if '/values' in path:
            data = re.sub(rb'<id name="([^"]+)"\s*/>', rb'<item type="id" name="\1"/>', data)
        with open(out, 'wb') as f:
            f.write(data)
    lib_res.append(copy)

# what res/ defines, by R type and R field name
defined = {}
new_ids, values_ids = set(), set()  # aapt v1 wants a pinned @+id defined in values too
for path in glob.glob(os.path.join(res, '*/*')):
    folder = os.path.basename(os.path.dirname(path)).split('-')[0]
    name = os.path.basename(path).split('.')[0]
    text = read(path) if path.endswith('.xml') else ''
    if folder != 'values':
        defined.setdefault(folder, {})[name] = name
    for idname in re.findall(r'@\+id/(\w+)', text):
        defined.setdefault('id', {})[idname] = idname
        new_ids.add(idname)
    for tag, kind, rname in re.findall(r'<(\w+(?:-array)?)\s+(?:type="(\w+)"\s+)?name="([^"]+)"', text):
        if folder != 'values' or tag in ('attr', 'declare-styleable', 'public'):
            continue
        rtype = kind or {'string-array': 'array', 'integer-array': 'array'}.get(tag, tag)
        if rtype == 'id':
            values_ids.add(rname)
        defined.setdefault(rtype, {})[rname.replace('.', '_')] = rname

public = set()
for r_java in given_r:
    rtype = None
    for line in read(r_java).splitlines():
        m = re.search(r'class (\w+) \{', line)
        if m:
            rtype = m.group(1)
        m = re.search(r'int (\w+) = (0x[0-9a-fA-F]+|\d+);', line)
        if m and m.group(1) in defined.get(rtype, {}):
            public.add('  <public type="%s" name="%s" id="0x%08x"/>'
                       % (rtype, defined[rtype][m.group(1)], int(m.group(2), 0)))
values = os.path.join(target, 'public-res/values')
os.makedirs(values, exist_ok=True)
with open(os.path.join(values, 'public.xml'), 'w', encoding='utf-8') as f:
    f.write('<?xml version="1.0" encoding="utf-8"?>\n<resources>\n%s\n</resources>\n' % '\n'.join(sorted(public) + ['  <item type="id" name="%s"/>' % i for i in sorted(new_ids - values_ids)]))

os.makedirs(r_src, exist_ok=True)
command = ['aapt', 'package', '-f', '-m', '--auto-add-overlay', '--non-constant-id',
           '-M', os.path.join(base, 'src/main/AndroidManifest.xml'),
           '-S', res, '-S', os.path.dirname(values)]
for lib in lib_res:
    command += ['-S', lib]
command += ['-I', '/usr/share/android-framework-res/framework-res.apk', '-J', r_src,
            '-F', os.path.join(target, 'resources.ap_'),
            '--extra-packages', ':'.join(sorted(set(packages)))]
subprocess.run(command, check=True)
for r_java in given_r:
    own = os.path.join(r_src, os.path.relpath(r_java, os.path.join(base, 'src/main/java')))
    if os.path.exists(own):
        os.remove(own)
