#!/usr/bin/env bash
# Makes R (target/generated-sources/r) and the resource package target/resources.ap_ with Debian's aapt, from the
# app's res and the res of the AARs that android-libs unpacked. Robolectric reads the package (test_config.properties).
set -e
libs=../android-libs/target/aar
args=() pkgs=(com.elterix.mobile.sdk)  # the payment SDK reads its layout through its own R
for d in "$libs"/*/; do
  [ -d "$d/res" ] && args+=(-S "$d/res")
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
mkdir -p target/generated-sources/r
aapt package -f -m --auto-add-overlay -J target/generated-sources/r -M ../src/main/AndroidManifest.xml \
  -S ../src/main/res -A ../src/main/assets "${args[@]}" --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
  -I /usr/share/android-framework-res/framework-res.apk -F target/resources.ap_
