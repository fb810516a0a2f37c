#!/usr/bin/env bash
# Does the Android steps Maven has no plugin for (run by maven-antrun-plugin at generate-sources):
# puts each AAR's classes on the class path, packages the app's and the AARs' resources with
# Debian's aapt (v1) into resources.ap_, writes R for the app and for each library package, and
# writes the config Robolectric reads.  Arguments: project dir, build dir.
set -euo pipefail
base=$1
out=$2
fw=/usr/share/android-framework-res/framework-res.apk
work=$out/android
mkdir -p "$work" "$out/classes" "$out/test-classes/com/android/tools" "$out/generated-sources/r"

# AARs, dependents first (the order of the pom): unpack, classes onto the class path, res for aapt.
res_dirs=()
: > "$work/libs.txt"
tr ':' '\n' < "$out/aars.txt" | grep '\.aar$' > "$work/aars.list" || true
while read -r aar; do
  name=$(basename "$aar" .aar)
  dir=$work/aar/$name
  if [ ! -f "$dir/.done" ]; then
    rm -rf "$dir"; mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && { unzip -q -o "$jar" -d "$out/classes" -x "META-INF/*" || [ $? = 11 ]; }
      [ -f "$jar" ] && { unzip -q -o "$jar" 'META-INF/*.kotlin_module' -d "$out/classes" || [ $? = 11 ]; }
    done
    if [ -d "$dir/res" ]; then
      # What aapt v1 rejects, rewritten to the same meaning.
      find "$dir/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")[[:space:]]+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*"[[:space:]]+(name="android:[^"]*")#<attr \1#g'
    fi
    touch "$dir/.done"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_dirs+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    [ -s "$dir/R.txt" ] && echo "$pkg $dir/R.txt" >> "$work/libs.txt"
  fi
done < "$work/aars.list"

# Every id used anywhere, declared once, so that "@id/x" before its "@+id/x" resolves.
mkdir -p "$work/ids/values"
{
  echo '<?xml version="1.0" encoding="utf-8"?><resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_.]+' "$base/src/main/res" "$work/aar"/*/res 2>/dev/null |
    sed -E 's#@\+?id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'
  echo '</resources>'
} > "$work/ids/values/ids.xml"

rm -rf "$out/generated-sources/r"; mkdir -p "$out/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  -S "$base/src/main/res" "${res_dirs[@]}" -S "$work/ids" \
  -J "$out/generated-sources/r" --output-text-symbols "$work" -F "$out/resources.ap_"

# Each library package gets an R with its own symbols and the app's final ids.
python3 - "$work/R.txt" "$work/libs.txt" "$out/generated-sources/r" <<'PY'
import os, re, sys
app = {}
for line in open(sys.argv[1]):
    kind, typ, name, value = line.rstrip('\n').split(' ', 3)
    app[(typ, name)] = (kind, value)
libs = {}
for line in open(sys.argv[2]):
    pkg, rtxt = line.split()
    for l in open(rtxt):
        parts = l.split(' ', 3)
        if len(parts) == 4:
            libs.setdefault(pkg, set()).add((parts[1], parts[2]))
for pkg, symbols in libs.items():
    if pkg == 'com.dratalio.zsyte.xxx':
        continue
    types = {}
    for typ, name in sorted(symbols):
        if (typ, name) in app:
            kind, value = app[(typ, name)]
            types.setdefault(typ, []).append('public static %s %s = %s;' % (kind, name, value))
    path = os.path.join(sys.argv[3], *pkg.split('.'))
    os.makedirs(path, exist_ok=True)
    with open(os.path.join(path, 'R.java'), 'w') as f:
        f.write('package %s;\npublic final class R {\n' % pkg)
        for typ, fields in types.items():
            f.write('public static final class %s {\n%s\n}\n' % (typ, '\n'.join(fields)))
        f.write('}\n')
PY

cat > "$out/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$out/resources.ap_
android_custom_package=com.dratalio.zsyte.xxx
PROPS
