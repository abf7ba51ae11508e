#!/usr/bin/env bash
# Before compiling: R and resources.ap_ by aapt2 from every AAR's res/ and the app's res/, and a
# copy of ../src/main/java without the files listed in ../build-excluded.txt (the files that don't
# compile yet).
set -euo pipefail
cd "$(dirname "$0")"
t=target
aars=../android-libs/target/aar
rm -rf $t/aapt $t/src/java $t/generated-sources/r
mkdir -p $t/aapt/flat $t/src/java $t/generated-sources/r

links=() pkgs=()
for d in "$aars"/*/; do
  name=$(basename "$d")
  if [ -d "$d/res" ]; then
    aapt2 compile --dir "$d/res" -o "$t/aapt/flat/$name.zip"
    links+=(-R "$t/aapt/flat/$name.zip")
  fi
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && pkgs+=("$pkg")
done
aapt2 compile --dir ../src/main/res -o $t/aapt/flat/app.zip
aapt2 link -I /usr/share/android-framework-res/framework-res.apk \
  --manifest ../src/main/AndroidManifest.xml --auto-add-overlay \
  "${links[@]}" -R $t/aapt/flat/app.zip --java $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -o $t/aapt/resources.ap_

cp -r ../src/main/java/. $t/src/java/
{ grep -vE '^\s*(#|$)' ../build-excluded.txt || true; } | while read -r f; do rm -f "$t/src/java/$f"; done
