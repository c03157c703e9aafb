#!/usr/bin/env bash
# Puts the AARs' classes beside the app's classes and makes R and the resource APK with Debian's aapt.
# $1: the build directory; $2: framework-res.apk.
set -euo pipefail
out=$1; framework=$2
root=$(cd "$(dirname "$0")/.." && pwd)
mkdir -p "$out/classes" "$out/generated-sources/r" "$out/aar-res"
res=(-S "$root/src/main/res"); packages=()
for file in "$out"/aar/*.aar; do
  name=$(basename "$file" .aar); aar="$out/aar/$name/"
  [ -d "$aar" ] || (mkdir -p "$aar" && cd "$aar" && jar xf "$file")
  for jar in "$aar"classes.jar "$aar"libs/*.jar; do
    [ -f "$jar" ] && (cd "$out/classes" && jar xf "$jar")
  done
  if [ -d "$aar"res ] && [ -n "$(ls -A "$aar"res)" ]; then
    rm -rf "$out/aar-res/$name"; cp -r "$aar"res "$out/aar-res/$name"
    # aapt 1 reads no <id name="x"/> in values files
    find "$out/aar-res/$name" -path '*/values*' -name '*.xml' \
      -exec sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$out/aar-res/$name")
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$aar"AndroidManifest.xml | head -1)")
  fi
done
assets=(); [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J "$out/generated-sources/r" -M "$root/src/main/AndroidManifest.xml" \
  "${res[@]}" "${assets[@]}" -I "$framework" --extra-packages "$extra" -F "$out/resources.ap_"
