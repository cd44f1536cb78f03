#!/usr/bin/env bash
# Unpacks the AARs that target/aar-files holds, then makes R.java for the app and for every unpacked AAR that has resources, and target/resources.ap_.
# Usage: aapt.sh <target dir> <framework-res.apk>
set -euo pipefail
target=$1; framework=$2
cd "$(dirname "$0")"
for f in "$target"/aar-files/*.aar; do
  dir="$target/aar/$(basename "$f" .aar)"
  [ -f "$dir/AndroidManifest.xml" ] || { mkdir -p "$dir" && (cd "$dir" && jar xf "$f"); }
done
args=(); pkgs=()
for aar in "$target"/aar/*/; do
  if [ -d "$aar/res" ] && [ -n "$(ls -A "$aar/res")" ]; then
    args+=(-S "$aar/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$aar/AndroidManifest.xml" | head -n 1)")
  fi
done
mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${pkgs[*]}")
[ -d src/main/assets ] && args+=(-A src/main/assets)
aapt package -f -m -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -I "$framework" --auto-add-overlay --extra-packages "$extra" \
  -J "$target/generated-sources/r" -F "$target/resources.ap_"
# The project keeps its own Manifest class (the permission constant); build that copy only.
rm -f "$target/generated-sources/r/com/fenbenix/kolinsmart/Manifest.java"
