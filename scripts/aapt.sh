#!/usr/bin/env bash
# Build R.java (app + every AAR package) and the resource apk with Debian's aapt v1.
# Called by maven-antrun-plugin in generate-sources:  aapt.sh <basedir> <build dir>
set -euo pipefail
base=$1; target=$2
fw=/usr/share/android-framework-res/framework-res.apk
out_r=$target/generated-sources/r
mkdir -p "$out_r"
# unpack each AAR copied by maven-dependency-plugin into target/aar/<file name>/
for f in "$target"/aar-files/*.aar; do
  d=$target/aar/$(basename "$f" .aar)
  [ -d "$d" ] && continue
  mkdir -p "$d" && (cd "$d" && jar xf "$f")
  # aapt2-only syntax that aapt v1 rejects: a format on a framework attr in declare-styleable
  # (constraintlayout 2.x), <id name=> (savedstate 1.1 / lifecycle 2.3), forward @id/ refs (material 1.3+)
  if [ -d "$d/res/values" ]; then
    sed -i -E -e 's/<attr format="[^"]*" name="android:/<attr name="android:/g' \
              -e 's/<id name="/<item type="id" name="/g' "$d"/res/values/*.xml
  fi
  for l in "$d"/res/layout*/; do [ -d "$l" ] && sed -i 's#"@id/#"@+id/#g' "$l"*.xml; done
done
args=(-S "$base/src/main/res")
pkgs=()
# library res dirs, in the order Maven resolved them (dependents before dependencies)
for d in "$target"/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && args+=(-S "$d/res")
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
[ -d "$base/src/main/assets" ] && args+=(-A "$base/src/main/assets")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M "$base/src/main/AndroidManifest.xml" -I "$fw" \
  "${args[@]}" -J "$out_r" --extra-packages "$extra" \
  -F "$target/resources.ap_"
