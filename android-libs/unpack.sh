#!/usr/bin/env bash
# Unpacks each AAR named in $1 (a ':'-separated path list): its classes (classes.jar, libs/*.jar) into
# target/classes, and its res, AndroidManifest.xml and R.txt into target/aar/<name>, where app/aapt.sh reads them.
set -e
out=target
mkdir -p "$out/classes" "$out/aar"
stamp="$out/aar/.unpacked"
[ -f "$stamp" ] && [ "$stamp" -nt pom.xml ] && [ -f "$out/classes/androidx/appcompat/app/AppCompatActivity.class" ] && exit 0
IFS=':' read -ra aars <<< "$1"
for a in "${aars[@]}"; do
  [ -f "$a" ] || continue
  d="$out/aar/$(basename "$a" .aar)"
  rm -rf "$d" && mkdir -p "$d"
  unzip -q -o "$a" 'classes.jar' 'libs/*.jar' 'res/*' AndroidManifest.xml R.txt -d "$d" 2>/dev/null || true
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && unzip -q -o "$j" -x 'META-INF/*' -d "$out/classes" 2>/dev/null || true
  done
done
# aapt v1 does not read aapt2's <id name="x"/>.
grep -rl '<id name=' "$out"/aar/*/res/values* 2>/dev/null | xargs -r sed -i 's|<id name="\([^"]*\)"[ ]*/>|<item type="id" name="\1"/>|g'
touch "$stamp"
